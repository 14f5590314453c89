/*
 * Drives HandoffReaderController end to end under Robolectric against an in-process
 * ReaderRpcService bound for the handoff RPC intent, so controller calls reach the service's
 * handler through its binder. Blocking controller calls run on a worker thread through offMain
 * while the test thread idles the main looper, where main-dispatcher work runs. Listener callbacks
 * for offline stats, reader events and reader activation append to `updates`. The status manager,
 * session provider and feature flag repository are read back to check what the controller did.
 * Tests cover discovery and activation, payment and setup intents, Interac refunds, reader
 * settings, connection tokens, pushed reader updates, error mapping, rebinding after the service
 * drops, and failed binding.
 */
package com.stripe.stripeterminal.handoffclient

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.jvmcore.currency.Amount
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.offlinemode.readerevent.ReaderEventContracts
import com.stripe.jvmcore.offlinemode.repositories.OfflineStatusDetailsListener
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.proto.api.sdk.NetworkStatus
import com.stripe.proto.api.sdk.OfflineStats
import com.stripe.proto.api.sdk.ReaderEventNotification
import com.stripe.reader.rpc.ReaderRpcService
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.CreateConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.CurrentActivityTracker
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.proto.api.sdk.DiscoverReadersResponse
import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.proto.api.sdk.TerminalHeartbeatResponse
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.models.Cart
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.ReaderSettingsParameters
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.RefundParameters
import com.stripe.stripeterminal.external.models.SetupIntentCancellationParameters
import com.stripe.stripeterminal.external.models.SetupIntentParameters
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode
import com.stripe.proto.model.rest.SetupIntent as ProtoSetupIntent
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandoffReaderControllerTest {
    /**
     * Records the request code passed to finishActivity instead of finishing, so tests can check
     * that the controller closed the payment app; it stays -1 until called.
     */
    class PosActivity : Activity() {
        var finishedRequestCode = -1
        override fun finishActivity(requestCode: Int) {
            finishedRequestCode = requestCode
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reader service created in this process; its binder is handed to the shadow application in
     * init.
     */
    private val readerApp = Robolectric.buildService(ReaderRpcService::class.java).create().get()
    /**
     * setup() takes the activity through its start-up callbacks, so the controller can start
     * activities for result from it.
     */
    private val activity = Robolectric.buildActivity(PosActivity::class.java).setup().get()
    /**
     * The controller launches the payment app from this activity; clearing the ref later makes the
     * refund fail with MISSING_PREREQUISITE.
     */
    private val tracker = CurrentActivityTracker().apply { currentActivityRef.set(activity) }
    private val statusManager = TerminalStatusManager()
    private val sessionProvider = RemoteReaderRequestContextProvider()
    /**
     * Shared by three listeners, so its order shows the order in which their callbacks ran.
     */
    private val updates = mutableListOf<Any>()
    private val featureFlags = FeatureFlagsRepository()
    /**
     * Posts each task to the main looper, so main-dispatcher work only runs while the looper is
     * idled, which offMain does.
     */
    private val main = Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher()
    private val provider = HandoffReaderControllerProvider(
        app, ApiRequestFactory(), sessionProvider, tracker, statusManager, JackRabbitApiRequestFactory(),
        object : OfflineStatusDetailsListener {
            override fun saveStats(offlineStats: OfflineStats?, networkStatus: NetworkStatus) {
                updates += networkStatus
            }
        },
        object : ReaderEventContracts.Listener {
            override fun onReaderEvent(readerEvent: ReaderEventNotification) {
                updates += readerEvent.event
            }
        },
        object : ReaderActivator {
            override suspend fun activateReader(reader: Reader) {
                updates += reader
            }
        },
        CoroutineScope(Dispatchers.Unconfined), main, LoggerFactory(), featureFlags,
    )
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh controller,
     * service and listeners.
     */
    private val controller = provider.provideHandoffReaderController()

    init {
        // Binding to this intent and component returns the reader service's binder, so bindService
        // connects in-process.
        val reader = ComponentName(AidlServers.Reader.packageName, AidlServers.Reader.className)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.stripe.stripeterminal.handoffclient.RPC_REQUEST").setComponent(reader), reader, readerApp.onBind(null),
        )
    }

    /** Runs a blocking operation off the main thread, as the SDK does, while the main looper turns. */
    private fun <T> offMain(block: () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit(Callable(block))
        // The main looper is idled repeatedly so work the worker thread posts to it runs; without
        // this, a worker waiting on main-thread work would never finish.
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // One last idle runs anything posted just before the future completed.
        shadowOf(Looper.getMainLooper()).idle()
        // A failure in block is rethrown here wrapped in ExecutionException.
        return future.get()
    }

    private fun discoverAndActivate(): Reader = offMain {
        // single() fails unless exactly one reader is discovered.
        val reader = controller.discoverReaders("pst_test", null).single()
        controller.onActivateReader(reader, "pst_test", ConnectionConfiguration.HandoffConnectionConfiguration())
        reader
    }

    @Test
    fun discoversAndActivatesAReaderAndKeepsTheSessionToken() {
        val reader = discoverAndActivate()
        assertEquals("STANDIN-0001", reader.serialNumber)
        // Activation leaves the session provider holding the token the reader service returned for
        // pst_test.
        assertEquals("session_pst_test", sessionProvider.sessionToken)
    }

    @Test
    fun createsCollectsConfirmsAndCancelsPaymentIntents() {
        discoverAndActivate()
        val intent = offMain { controller.onCreatePaymentIntent(PaymentIntentParameters(1500, "eur"), CreateConfiguration()) }
        // Comparing a pair checks amount and currency in one assertion.
        assertEquals(1500L to "eur", intent.amount to intent.currency)
        var collected: PaymentMethodData? = null
        offMain {
            // Collection launches the payment app for result and reports the collected data
            // through the success callback; the failure callback rethrows so an error surfaces
            // through offMain.
            controller.startPaymentCollection(
                Amount(1500, "eur"), { collected = it }, { throw it }, false, false, false, intent.id, null, null,
                null, null, true, null, false, null, null,
            )
        }
        // The started activity must be the reader's MainActivity with the controller's request
        // code.
        assertEquals(PaymentAppIntent, shadowOf(activity).nextStartedActivityForResult.let { it.intent.component!!.className to it.requestCode })
        assertEquals(intent.id, collected!!.paymentIntent!!.id)
        // The collected payment method data is set on the intent before confirmation.
        intent.paymentMethodData = collected
        val confirmed = offMain { controller.confirmPayment(intent, null) }
        assertEquals(PaymentIntentStatus.REQUIRES_CAPTURE, confirmed.status)
        // Called on the test thread; it closes the payment app through finishActivity with the
        // request code checked next.
        controller.finishConfirmPayment()
        assertEquals(HandoffReaderController.PAYMENT_APP_REQUEST_CODE, activity.finishedRequestCode)
        offMain { controller.cancelCollectPaymentMethod() }
        val other = offMain { controller.onCreatePaymentIntent(PaymentIntentParameters(200, "usd"), CreateConfiguration()) }
        assertEquals(PaymentIntentStatus.CANCELED, offMain { controller.cancelPaymentIntent(other) }.status)
        // An id the reader service does not know fails as a reader communication error.
        val unknown = offMain { runCatching { controller.cancelPaymentIntent(other.copy(id = "pi_missing")) } }
        assertEquals(
            TerminalException.TerminalErrorCode.READER_COMMUNICATION_ERROR,
            (unknown.exceptionOrNull() as TerminalException).errorCode,
        )
        // The handler recorded one collection cancel, after the single cancelCollectPaymentMethod
        // call.
        assertTrue(readerApp.handler.collectionsCanceled() == 1)
    }

    @Test
    fun createsCollectsConfirmsAndCancelsSetupIntents() {
        discoverAndActivate()
        val intent = offMain { controller.createSetupIntent(SetupIntentParameters(), CreateConfiguration()) }
        var collected: PaymentMethodData? = null
        offMain {
            controller.startSetupIntentPaymentCollection(
                intent.id, true, false, null, null, ProtoSetupIntent(intent.id, intent.status), { collected = it }, { throw it },
            )
        }
        assertEquals(PaymentAppIntent, shadowOf(activity).nextStartedActivityForResult.let { it.intent.component!!.className to it.requestCode })
        assertEquals("card_present", collected!!.ipPaymentMethod!!.type)
        // Confirming the setup intent also closes the payment app, as the next assertion checks.
        assertEquals("succeeded", offMain { controller.confirmSetupIntent(intent) }.status)
        assertEquals(HandoffReaderController.PAYMENT_APP_REQUEST_CODE, activity.finishedRequestCode)
        offMain { controller.cancelCollectSetupIntentPaymentMethod() }
        val other = offMain { controller.createSetupIntent(SetupIntentParameters(), CreateConfiguration()) }
        assertEquals("canceled", offMain { controller.cancelSetupIntent(other, SetupIntentCancellationParameters()) }.status)
    }

    @Test
    fun collectsConfirmsAndCancelsInteracRefunds() {
        discoverAndActivate()
        var collected: PaymentMethodData? = null
        // Interac refund collection yields an interac_present payment method.
        offMain { controller.startInteracRefund(Amount(700, "cad"), "ch_1", "pi_1", true, { collected = it }, { throw it }) }
        assertEquals("interac_present", collected!!.ipPaymentMethod!!.type)
        val refund = offMain {
            controller.confirmInteracRefund(RefundParameters("ch_1", "pi_1", 700, "cad"), collected!!.ipPaymentMethod!!, "requested_by_customer")
        }
        // The refund id comes from the service; amount, currency and charge match the parameters,
        // with status succeeded.
        assertEquals(Refund(refund.id, 700, "cad", "succeeded", "ch_1"), refund)
        assertEquals(HandoffReaderController.PAYMENT_APP_REQUEST_CODE, activity.finishedRequestCode)
        offMain { controller.cancelCollectInteracRefundMethod() }
        // The count belongs to this test's service instance, so it covers only the cancel just
        // above.
        assertEquals(1, readerApp.handler.collectionsCanceled())
    }

    @Test
    fun readerSettingsRoundTrip() {
        discoverAndActivate()
        // Settings start as false; the value set is kept by the service and returned by the next
        // get.
        assertEquals(ReaderSettings(false), offMain { controller.getReaderSettings() })
        assertEquals(ReaderSettings(true), offMain { controller.setReaderSettings(ReaderSettingsParameters(true)) })
        assertEquals(ReaderSettings(true), offMain { controller.getReaderSettings() })
    }

    /**
     * Holds whichever callback ran; both sides stay null if neither ran before offMain returned.
     */
    private fun fetchToken(): Pair<String?, ConnectionTokenException?> {
        var result: Pair<String?, ConnectionTokenException?> = null to null
        offMain {
            provider.provideHandoffConnectionTokenProvider().fetchConnectionToken(object : ConnectionTokenCallback {
                override fun onSuccess(token: String) { result = token to null }
                override fun onFailure(e: ConnectionTokenException) { result = null to e }
            })
        }
        return result
    }

    @Test
    fun fetchesAConnectionTokenFromTheReaderApp() {
        assertTrue(fetchToken().first!!.startsWith("pst_standin_"))
    }

    @Test
    fun readerUpdatesReachTheirListeners() {
        val reader = discoverAndActivate()
        // The connected reader is set and connectReader called before the push, so the controller
        // handles updates the service sends.
        statusManager.connectedReader = reader
        controller.connectReader(reader) {}
        val flags = ReaderFeatureFlags(enable_release_build_to_override_local_ip = true)
        // One update carries five kinds of change, each routed to a different target: status
        // manager, offline listener, reader event listener, activator and feature flags.
        val reply = readerApp.handler.pushUpdate(
            OnReaderUpdate(
                card_status_changed = OnReaderUpdate.OnCardStatusChanged(OnReaderUpdate.OnCardStatusChanged.CardStatus.CARD_INSERTED),
                offline_status_details_changed = OnReaderUpdate.OnOfflineStatusDetailsChanged(OfflineStats(2), NetworkStatus.OFFLINE),
                reader_event = ReaderEventNotification("LOW_BATTERY"),
                token_status_changed = OnReaderUpdate.OnTokenStatusChanged(TerminalHeartbeatResponse.ConnectionTokenStatus.REQUIRED),
                reader_feature_flags_bytes = flags.encodeByteString(),
            )
        )
        // The push returns the controller's reply; RPC_OK means the update was accepted.
        assertEquals(RpcEC.RPC_OK, reply!!.rpc_error)
        assertEquals(listOf(ReaderEvent.CARD_INSERTED), statusManager.readerEvents)
        // Exact list: the earlier activation added nothing, so all three entries, reader included,
        // come from this one update, in this order.
        assertEquals(listOf(NetworkStatus.OFFLINE, "LOW_BATTERY", reader), updates)
        // Flags decoded from the bytes field end up in the repository, equal to those encoded.
        assertEquals(flags, featureFlags.featureFlags)
        readerApp.handler.pushUpdate(
            OnReaderUpdate(card_status_changed = OnReaderUpdate.OnCardStatusChanged(OnReaderUpdate.OnCardStatusChanged.CardStatus.CARD_REMOVED))
        )
        // A second push carrying only the card removal appends a new event.
        assertEquals(ReaderEvent.CARD_REMOVED, statusManager.readerEvents.last())
    }

    /**
     * Runs block off the main thread and returns the code of the TerminalException it threw; the
     * cast throws if block succeeded or threw another type.
     */
    private fun errorCode(block: () -> Unit) =
        (offMain { runCatching(block) }.exceptionOrNull() as TerminalException).errorCode

    @Test
    fun errorsBecomeTheirTerminalErrorCodes() {
        discoverAndActivate()
        val intent = offMain { controller.onCreatePaymentIntent(PaymentIntentParameters(100, "usd"), CreateConfiguration()) }
        // The intent is canceled first, so the later collection fails through its failure callback
        // with CANCELED.
        offMain { controller.cancelPaymentIntent(intent) }
        var failure: TerminalException? = null
        offMain {
            controller.startPaymentCollection(
                Amount(100, "usd"), { }, { failure = it }, false, false, false, intent.id, null, null,
                null, null, true, null, false, null, null,
            )
        }
        assertEquals(TerminalErrorCode.CANCELED, failure!!.errorCode)
        assertEquals(TerminalErrorCode.READER_COMMUNICATION_ERROR, errorCode { controller.confirmPayment(intent.copy(id = "pi_x"), null) })
        var mapped: TerminalException? = null
        // The listener is fed raw encoded RpcResponse bytes directly, outside the controller, to
        // show how each error level maps to a terminal error code.
        val recording = object : HandoffAidlRpcListener<DiscoverReadersResponse>(DiscoverReadersResponse.ADAPTER) {
            override fun handleException(e: TerminalException) { mapped = e }
            override fun handleResponseContent(result: DiscoverReadersResponse) = Unit
        }
        // An application error under RPC_OK maps to STRIPE_API_CONNECTION_ERROR.
        recording.onComplete(RpcResponse(rpc_error = RpcEC.RPC_OK, application_error = ApplicationEC.SERVER_ERROR).encode())
        assertEquals(TerminalErrorCode.STRIPE_API_CONNECTION_ERROR, mapped!!.errorCode)
        // An error at the RPC level maps to READER_COMMUNICATION_ERROR.
        recording.onComplete(RpcResponse(rpc_error = RpcEC.BAD_REQUEST).encode())
        assertEquals(TerminalErrorCode.READER_COMMUNICATION_ERROR, mapped!!.errorCode)
        // The handoff controller rejects reader display and collect-inputs cancellation as
        // unsupported.
        assertEquals(TerminalErrorCode.UNSUPPORTED_OPERATION, errorCode { controller.setReaderDisplay(Cart()) })
        assertEquals(TerminalErrorCode.UNSUPPORTED_OPERATION, errorCode { controller.cancelCollectInputs() })
        // With no current activity the payment app cannot be launched, so the refund fails with
        // MISSING_PREREQUISITE.
        tracker.currentActivityRef.set(null)
        assertEquals(TerminalErrorCode.MISSING_PREREQUISITE, errorCode { controller.startInteracRefund(Amount(1, "usd"), null, null, false, {}, {}) })
    }

    @Test
    fun reconnectsAndDisconnectsAfterTheReaderAppGoesAway() {
        discoverAndActivate()
        // Drops the connection by calling onServiceDisconnected on the bound connection; single()
        // also checks that exactly one binding exists.
        val readerAppGoesAway = { shadowOf(app).boundServiceConnections.single().onServiceDisconnected(null) }
        readerAppGoesAway()
        // Discovery works again after the drop, so the controller binds anew.
        assertEquals("STANDIN-0001", offMain { controller.discoverReaders("pst_test", null).single().serialNumber })
        readerAppGoesAway()
        offMain { controller.disconnectReader() }
        // After a second drop, disconnecting leaves no bound service connections.
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    }

    @Test
    fun withoutTheReaderAppBindingFails() {
        // Binding for the handoff RPC intent now fails.
        shadowOf(app).declareActionUnbindable("com.stripe.stripeterminal.handoffclient.RPC_REQUEST")
        // A failed bind during discovery surfaces as UNEXPECTED_SDK_ERROR.
        assertEquals(TerminalErrorCode.UNEXPECTED_SDK_ERROR, errorCode { controller.discoverReaders("pst_test", null) })
        // The token fetch fails with a ConnectionTokenException whose cause carries
        // UNSUPPORTED_OPERATION.
        assertEquals(TerminalErrorCode.UNSUPPORTED_OPERATION, (fetchToken().second!!.cause as TerminalException).errorCode)
    }

    private companion object {
        /**
         * Component class name and request code of the payment app launch, compared against the
         * activity started for result.
         */
        val PaymentAppIntent = "com.stripe.reader.MainActivity" to HandoffReaderController.PAYMENT_APP_REQUEST_CODE
    }
}
