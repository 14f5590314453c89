/*
 * Returns the setup intent of a create response as Success, or the exception its conversion threw
 * as Error, so failures arrive as values.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.sdk.CreateSetupIntentResponse
import com.stripe.stripeterminal.external.models.SetupIntent

object CreateSetupIntentResponseExtensions {
    sealed class CreateSetupIntentResponseResult {
        data class Success(val setupIntent: SetupIntent) : CreateSetupIntentResponseResult()
        data class Error(val exception: Throwable) : CreateSetupIntentResponseResult()
    }

    /**
     * Takes the response as an argument rather than a receiver; a null intent still yields Error
     * and is never thrown.
     */
    fun toResult(response: CreateSetupIntentResponse): CreateSetupIntentResponseResult =
        runCatching { CreateSetupIntentResponseResult.Success(response.intent.toSdkSetupIntent()) }
            .getOrElse { CreateSetupIntentResponseResult.Error(it) }
}
