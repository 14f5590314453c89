/*
 * Receives update callbacks from the handoff reader service over an AIDL binder and turns them
 * into SDK-side events. onUpdate first tries to read the bytes as an RpcRequest that wraps an
 * OnReaderUpdate, and replies with an encoded RpcResponse. If decoding fails or the body is empty,
 * it reads the same bytes directly as a bare OnReaderUpdate. Each OnReaderUpdate is handed to the
 * coroutine scope, which updates the status manager, offline stats listener, reader event
 * listener, reader activator and feature flag repository, while the binder call returns at once.
 * The activateJob field is shared across callbacks so that a REQUIRED token status does not start
 * a new activation while the previous one is still active.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.jvmcore.offlinemode.readerevent.ReaderEventContracts
import com.stripe.jvmcore.offlinemode.repositories.OfflineStatusDetailsListener
import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.proto.api.sdk.OnReaderUpdate.OnCardStatusChanged.CardStatus.CARD_INSERTED
import com.stripe.proto.api.sdk.OnReaderUpdate.OnCardStatusChanged.CardStatus.CARD_REMOVED
import com.stripe.proto.api.sdk.TerminalHeartbeatResponse
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import java.io.IOException

class HandoffRpcCallbackListener(
    private val coroutineScope: CoroutineScope,
    private val terminalStatusManager: TerminalStatusManager,
    private val offlineStatusDetailsListener: OfflineStatusDetailsListener,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val readerEventListener: ReaderEventContracts.Listener,
    private val readerActivator: ReaderActivator,
    private val featureFlagsRepository: FeatureFlagsRepository
) : AidlRpcUpdateListener.Stub() {
    /**
     * Holds the last activation job launched for a REQUIRED token status, so repeated REQUIRED
     * updates do not launch overlapping activations.
     */
    private var activateJob: Job? = null
    /**
     * Handles the bytes as an [RpcRequest]; if they can't be decoded as a non-empty request,
     * they are handled as a legacy [OnReaderUpdate].
     */
    override fun onUpdate(updateBytes: ByteArray?): ByteArray {
        // A null input produces an empty byte array rather than an encoded response.
        return updateBytes?.let {
            try {
                // An empty content field is treated like a decode failure: the IOException thrown
                // below lands in the catch, so the bytes are reparsed as a legacy update.
                RpcRequest.ADAPTER.decode(it)
                    .takeIf { request -> request.content.size > 0 }
                    ?.also { logger.i("Handoff client received RPC Request callback") }
                    ?.let { request -> process(request) }
                    ?: throw IOException("Empty request body")
            } catch (e: IOException) {
                // The legacy path returns the empty array from process(OnReaderUpdate), not an
                // RpcResponse, and an IOException from this second decode propagates out of
                // onUpdate.
                logger.e("Handoff client received Legacy callback", e)
                process(OnReaderUpdate.ADAPTER.decode(it))
            }
        } ?: ByteArray(0)
    }

    /**
     * Only the "OnReaderUpdate" method is handled, and request.id is echoed so the caller can
     * match the response. A decode failure of request.content here is thrown inside onUpdate's
     * try, so the original bytes are then retried as a legacy update.
     */
    private fun process(request: RpcRequest) = if (request.method == "OnReaderUpdate") {
        RpcResponse(
            request_id = request.id,
            rpc_error = RpcEC.RPC_OK,
            application_error = ApplicationEC.OK,
            response = process(OnReaderUpdate.ADAPTER.decode(request.content)).toByteString()
        )
    } else {
        // Any other method name gets a BAD_REQUEST response with no payload, still encoded and
        // returned.
        logger.e("Unknown RPC callback", "method" to request.method)
        RpcResponse(
            request_id = request.id,
            rpc_error = RpcEC.BAD_REQUEST
        )
    }.encode()

    /**
     * Work runs in a launched coroutine, so this returns before any listener is called. Each
     * non-null section of the update is handled independently, in the order below.
     */
    private fun process(onReaderUpdate: OnReaderUpdate): ByteArray {
        coroutineScope.launch {
            // When card_status_changed is absent, cardStatus is null and falls into else, so the
            // warning is also logged for updates that carry no card change.
            when (val cardStatus = onReaderUpdate.card_status_changed?.card_status) {
                CARD_INSERTED -> terminalStatusManager.reportReaderEvent(ReaderEvent.CARD_INSERTED)
                CARD_REMOVED -> terminalStatusManager.reportReaderEvent(ReaderEvent.CARD_REMOVED)
                else -> logger.w(
                    "encountered unknown card status",
                    "cardStatus" to cardStatus,
                    "onReaderUpdate" to onReaderUpdate
                )
            }
            onReaderUpdate.offline_status_details_changed?.let {
                offlineStatusDetailsListener.saveStats(
                    offlineStats = it.offline_stats,
                    networkStatus = it.network_status
                )
            }
            onReaderUpdate.reader_event?.let {
                readerEventListener.onReaderEvent(
                    readerEvent = it
                )
            }

            onReaderUpdate.token_status_changed?.let {
                // Token statuses other than REQUIRED are ignored.
                if (it.token_status == TerminalHeartbeatResponse.ConnectionTokenStatus.REQUIRED) {
                    // The check `!= true` covers both a job that was never launched (null) and a
                    // finished or cancelled one.
                    if (activateJob?.isActive != true) {
                        activateJob = coroutineScope.launch {
                            // If no reader is connected, the job ends without activating anything.
                            terminalStatusManager.getConnectedReader()?.let {
                                readerActivator.activateReader(it)
                            }
                        }
                    }
                }
            }

            onReaderUpdate.reader_feature_flags_bytes?.let {
                // runCatching keeps a malformed flags payload from throwing out of the coroutine,
                // and the failure is logged instead.
                runCatching {
                    ReaderFeatureFlags.ADAPTER.decode(it)
                }.onSuccess {
                    featureFlagsRepository.putFeatureFlags(it)
                }.onFailure {
                    logger.e("Failed to decode ReaderFeatureFlags", it)
                }
            }
        }

        return ByteArray(0)
    }
}
