/*
 * Wraps the setup intent of a cancel response as Success, or any exception raised while converting
 * it as Error, so a missing intent never escapes as a throw.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.sdk.CancelSetupIntentResponse
import com.stripe.stripeterminal.external.models.SetupIntent

object CancelSetupIntentResponseExtensions {
    sealed class CancelSetupIntentResponseResult {
        data class Success(val setupIntent: SetupIntent) : CancelSetupIntentResponseResult()
        data class Error(val exception: Throwable) : CancelSetupIntentResponseResult()
    }

    /**
     * runCatching traps every Throwable; for example, a null intent becomes
     * Error(IllegalStateException("The response has no setup intent")).
     */
    fun CancelSetupIntentResponse.toResult(): CancelSetupIntentResponseResult =
        runCatching { CancelSetupIntentResponseResult.Success(intent.toSdkSetupIntent()) }
            .getOrElse { CancelSetupIntentResponseResult.Error(it) }
}
