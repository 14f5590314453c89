/*
 * Gives the outcome of a confirm-setup-intent response as a value: Success with the SDK
 * SetupIntent, or Error with the exception the conversion raised.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.sdk.ConfirmSetupIntentResponse
import com.stripe.stripeterminal.external.models.SetupIntent

object ConfirmSetupIntentResponseExtensions {
    sealed class ConfirmSetupIntentResponseResult {
        data class Success(val setupIntent: SetupIntent) : ConfirmSetupIntentResponseResult()
        data class Error(val exception: Throwable) : ConfirmSetupIntentResponseResult()
    }

    /**
     * The conversion throws when intent is null, and runCatching turns that, or any other failure,
     * into Error.
     */
    fun ConfirmSetupIntentResponse.toResult(): ConfirmSetupIntentResponseResult =
        runCatching { ConfirmSetupIntentResponseResult.Success(intent.toSdkSetupIntent()) }
            .getOrElse { ConfirmSetupIntentResponseResult.Error(it) }
}
