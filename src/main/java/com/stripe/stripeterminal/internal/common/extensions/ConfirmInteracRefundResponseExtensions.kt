/*
 * Maps the refund in a confirm-Interac-refund response to the SDK Refund and returns Success, or
 * Error with the exception if the conversion throws.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.sdk.ConfirmInteracRefundResponse
import com.stripe.stripeterminal.external.models.Refund

object ConfirmInteracRefundResponseExtensions {
    sealed class ConfirmInteracRefundResponseResult {
        data class Success(val refund: Refund) : ConfirmInteracRefundResponseResult()
        data class Error(val exception: Throwable) : ConfirmInteracRefundResponseResult()
    }

    /**
     * An absent refund throws inside toSdkRefund and so comes back as Error, while an empty charge
     * id only becomes null inside the Refund.
     */
    fun ConfirmInteracRefundResponse.toResult(): ConfirmInteracRefundResponseResult =
        runCatching { ConfirmInteracRefundResponseResult.Success(refund.toSdkRefund()) }
            .getOrElse { ConfirmInteracRefundResponseResult.Error(it) }
}
