/*
 * Listens for the RPC that starts payment collection for a setup intent. A decoded
 * QueryPaymentMethodResponse becomes PaymentMethodData for onPaymentCollected. A failure ends the
 * reader activity, then calls onFailure.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

internal class HandoffReaderControllerStartSetupIntentPaymentCollectionClosure(
    private val onPaymentCollected: (PaymentMethodData) -> Unit,
    private val controller: HandoffReaderController,
    private val onFailure: (TerminalException) -> Unit,
    adapter: ProtoAdapter<QueryPaymentMethodResponse>,
) : HandoffAidlRpcListener<QueryPaymentMethodResponse>(adapter) {

    override fun handleResponseContent(result: QueryPaymentMethodResponse) {
        // The flag is always false here, since this closure carries no OfflineDetails to test.
        onPaymentCollected(with(controller) { result.newIpData(false) })
    }

    override fun handleException(e: TerminalException) {
        // The activity is finished before the failure callback, which matches the other collection
        // closures.
        controller.finishReaderActivity()
        onFailure(e)
    }
}
