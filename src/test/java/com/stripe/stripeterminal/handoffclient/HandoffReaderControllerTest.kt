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
    class PosActivity : Activity() {
        var finishedRequestCode = -1
        override fun finishActivity(requestCode: Int) {
            finishedRequestCode = requestCode
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val readerApp = Robolectric.buildService(ReaderRpcService::class.java).create().get()
    private val activity = Robolectric.buildActivity(PosActivity::class.java).setup().get()
    private val tracker = CurrentActivityTracker().apply { currentActivityRef.set(activity) }
    private val statusManager = TerminalStatusManager()
    private val sessionProvider = RemoteReaderRequestContextProvider()
    private val main = Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher()
    private val provider = HandoffReaderControllerProvider(
        app, ApiRequestFactory(), sessionProvider, tracker, statusManager, JackRabbitApiRequestFactory(),
        object : OfflineStatusDetailsListener {
            override fun saveStats(offlineStats: OfflineStats?, networkStatus: NetworkStatus) = Unit
        },
        object : ReaderEventContracts.Listener {
            override fun onReaderEvent(readerEvent: ReaderEventNotification) = Unit
        },
        object : ReaderActivator {
            override suspend fun activateReader(reader: Reader) = Unit
        },
        CoroutineScope(Dispatchers.Unconfined), main, LoggerFactory(), FeatureFlagsRepository(),
    )
    private val controller = provider.provideHandoffReaderController()

    init {
        val reader = ComponentName(AidlServers.Reader.packageName, AidlServers.Reader.className)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.stripe.stripeterminal.handoffclient.RPC_REQUEST").setComponent(reader), reader, readerApp.onBind(null),
        )
    }

    /** Runs a blocking operation off the main thread, as the SDK does, while the main looper turns. */
    private fun <T> offMain(block: () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit(Callable(block))
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return future.get()
    }

    private fun discoverAndActivate(): Reader = offMain {
        val reader = controller.discoverReaders("pst_test", null).single()
        controller.onActivateReader(reader, "pst_test", ConnectionConfiguration.HandoffConnectionConfiguration())
        reader
    }

    @Test
    fun discoversAndActivatesAReaderAndKeepsTheSessionToken() {
        val reader = discoverAndActivate()
        assertEquals("STANDIN-0001", reader.serialNumber)
        assertEquals("session_pst_test", sessionProvider.sessionToken)
    }

    @Test
    fun createsCollectsConfirmsAndCancelsPaymentIntents() {
        discoverAndActivate()
        val intent = offMain { controller.onCreatePaymentIntent(PaymentIntentParameters(1500, "eur"), CreateConfiguration()) }
        assertEquals(1500L to "eur", intent.amount to intent.currency)
        var collected: PaymentMethodData? = null
        offMain {
            controller.startPaymentCollection(
                Amount(1500, "eur"), { collected = it }, { throw it }, false, false, false, intent.id, null, null,
                null, null, true, null, false, null, null,
            )
        }
        assertEquals(PaymentAppIntent, shadowOf(activity).nextStartedActivityForResult.let { it.intent.component!!.className to it.requestCode })
        assertEquals(intent.id, collected!!.paymentIntent!!.id)
        intent.paymentMethodData = collected
        val confirmed = offMain { controller.confirmPayment(intent, null) }
        assertEquals(PaymentIntentStatus.REQUIRES_CAPTURE, confirmed.status)
        controller.finishConfirmPayment()
        assertEquals(HandoffReaderController.PAYMENT_APP_REQUEST_CODE, activity.finishedRequestCode)
        offMain { controller.cancelCollectPaymentMethod() }
        val other = offMain { controller.onCreatePaymentIntent(PaymentIntentParameters(200, "usd"), CreateConfiguration()) }
        assertEquals(PaymentIntentStatus.CANCELED, offMain { controller.cancelPaymentIntent(other) }.status)
        val unknown = offMain { runCatching { controller.cancelPaymentIntent(other.copy(id = "pi_missing")) } }
        assertEquals(
            TerminalException.TerminalErrorCode.READER_COMMUNICATION_ERROR,
            (unknown.exceptionOrNull() as TerminalException).errorCode,
        )
        assertTrue(readerApp.handler.collectionsCanceled() == 1)
    }

    private companion object {
        val PaymentAppIntent = "com.stripe.reader.MainActivity" to HandoffReaderController.PAYMENT_APP_REQUEST_CODE
    }
}
