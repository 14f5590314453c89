// Stand-in for the reader app (com.stripe.reader) that runs on a Stripe smart reader and cannot be
// had here: a bound service on the program's own AidlRpcServer that answers the handoff RPCs from
// the requests it gets and keeps its intents, settings and tokens in memory. Tests register it in
// Robolectric as the reader app's service.
package com.stripe.reader.rpc

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import com.squareup.wire.Message
import com.stripe.core.aidlrpcserver.AidlRequestContext
import com.stripe.core.aidlrpcserver.AidlRequestException
import com.stripe.core.aidlrpcserver.AidlRpcMessageHandler
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandler
import com.stripe.core.aidlrpcserver.AidlRpcServer
import com.stripe.core.aidlrpcserver.ServiceHandlerMapper
import com.stripe.core.aidlrpcserver.dagger.AidlRpcServerModule
import com.stripe.core.rpc.server.observability.dagger.RpcServerObservabilityModule
import com.stripe.jvmcore.crpcclient.CANCELED_MESSAGE
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.proto.api.sdk.*
import com.stripe.proto.model.rest.PaymentIntent
import com.stripe.proto.model.rest.Refund
import com.stripe.proto.model.rest.SetupIntent
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcResponse
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class ReaderRpcService : AidlRpcServer.Default() {
    override lateinit var component: Component
    override val notificationId = 2
    override val notificationChannel by lazy { NotificationChannel("reader", "Reader", NotificationManager.IMPORTANCE_LOW) }
    override val notification: Notification by lazy { Notification.Builder(this, notificationChannel.id).build() }
    val handler = HandoffHandler()

    override fun beforeCreate() {
        val log = Log.getLogger(ReaderRpcService::class.java)
        val raw = AidlRpcServerModule.Base.provideAidlRpcRawMessageHandler(
            AidlRpcServerModule.Base.provideAidlRpcRequestHandler(handler, log),
            AidlRpcServerModule.Base.provideAidlRpcMessageHandlerListenerFactory(
                AidlRpcServerModule.Default.provideSerializationHandlerMapper()
            ),
            AidlRpcServerModule.Base.provideRequestHandlerObserver(
                log, RpcServerObservabilityModule.provideRpcRequestObserver(log), "reader"
            ),
            log,
        )
        val manager = getSystemService(NotificationManager::class.java)!!
        component = object : Component {
            override val aidlRpcRawMessageHandler: AidlRpcRawMessageHandler = raw
            override val notificationManager: NotificationManager = manager
            override val logger = log
        }
    }
}

/** Answers the HandoffService methods; pushUpdate sends an OnReaderUpdate to the bound client. */
class HandoffHandler : AidlRpcMessageHandler, ServiceHandlerMapper {
    private val ids = AtomicInteger()
    private val paymentIntents = ConcurrentHashMap<String, PaymentIntent>()
    private val setupIntents = ConcurrentHashMap<String, SetupIntent>()
    private val canceledCollections = AtomicInteger()
    private var settings = ReaderSettings()

    @Volatile
    private var listener: AidlRpcMessageHandler.Listener? = null

    override fun messageHandlerFromServiceName(service: String): AidlRpcMessageHandler =
        if (service == "HandoffService") this else throw AidlRequestException("Unknown service: $service")

    override fun setUpdateListener(listener: AidlRpcMessageHandler.Listener) {
        this.listener = listener
    }

    override fun clearUpdateListener() {
        listener = null
    }

    fun pushUpdate(update: OnReaderUpdate): RpcResponse? = listener?.onUpdate("OnReaderUpdate", update.encode())

    fun collectionsCanceled(): Int = canceledCollections.get()

    override fun handleMessage(method: String, aidlRequestContext: AidlRequestContext, content: ByteArray): RpcResponse {
        val response = try {
            respond(method, content)
        } catch (e: NoSuchElementException) {
            return RpcResponse(
                request_id = aidlRequestContext.requestId,
                rpc_error = RpcEC.RPC_OK,
                application_error = ApplicationEC.INVALID_REQUEST,
                error_message = e.message ?: method,
            )
        }
        return RpcResponse(
            request_id = aidlRequestContext.requestId,
            rpc_error = RpcEC.RPC_OK,
            application_error = ApplicationEC.OK,
            response = response.encodeByteString(),
        )
    }

    private fun nextId(prefix: String) = "${prefix}_${ids.incrementAndGet()}"

    private fun paymentIntent(id: String) = paymentIntents[id] ?: throw NoSuchElementException("No such payment intent: $id")

    private fun setupIntent(id: String) = setupIntents[id] ?: throw NoSuchElementException("No such setup intent: $id")

    private fun updatePaymentIntent(id: String, status: String) = paymentIntent(id).copy(status = status).also { paymentIntents[id] = it }

    /** A canceled intent can't be collected: the collection ends as canceled. */
    private fun collectable(id: String) = paymentIntent(id).also {
        if (it.status == "canceled") throw NoSuchElementException(CANCELED_MESSAGE)
    }

    private fun updateSetupIntent(id: String, status: String) = setupIntent(id).copy(status = status).also { setupIntents[id] = it }

    private fun cardPresent() = PaymentMethod(id = nextId("pm"), type = "card_present")

    private fun respond(method: String, content: ByteArray): Message<*, *> = when (method) {
        "DISCOVER_READERS" -> {
            DiscoverReadersRequest.ADAPTER.decode(content)
            DiscoverReadersResponse(discoveredReaders = listOf(DiscoveredReader("STANDIN-0001", "STRIPE_S700", "Stand-in reader")))
        }
        "ACTIVATE_TERMINAL" ->
            ActivateTerminalResponse(session_token = "session_" + ActivateTerminalRequest.ADAPTER.decode(content).connection_token)
        "CREATE_CONNECTION_TOKEN" -> CreateConnectionTokenResponse(connection_token = nextId("pst_standin"))
        "CREATE_JACK_RABBIT_PAYMENT_INTENT" -> {
            val request = CreatePaymentIntentRequest.ADAPTER.decode(content)
            val intent = PaymentIntent(nextId("pi"), request.amount, request.currency, "requires_payment_method")
            paymentIntents[intent.id] = intent
            CreatePaymentIntentResponse(intent = intent)
        }
        "COLLECT_PAYMENT_METHOD" -> {
            val request = CollectPaymentMethodRequest.ADAPTER.decode(content)
            collectable(request.payment_intent_id)
            val intent = updatePaymentIntent(request.payment_intent_id, "requires_confirmation")
            QueryPaymentMethodResponse(payment_method = cardPresent(), payment_intent = intent)
        }
        "RESUME_COLLECT_PAYMENT_METHOD" -> {
            val request = ResumeCollectPaymentMethodRequest.ADAPTER.decode(content)
            val intent = updatePaymentIntent(request.payment_intent_id, "requires_confirmation")
            QueryPaymentMethodResponse(payment_method = cardPresent(), payment_intent = intent)
        }
        "CONFIRM_PAYMENT" -> {
            val request = ConfirmPaymentRequest.ADAPTER.decode(content)
            val intent = paymentIntent(request.payment_intent_id)
                .copy(status = "requires_capture", payment_method = request.payment_method?.id ?: "")
            paymentIntents[intent.id] = intent
            ConfirmPaymentResponse(intent = intent)
        }
        "CANCEL_PAYMENT_INTENT" ->
            CancelPaymentIntentResponse(intent = updatePaymentIntent(CancelPaymentIntentRequest.ADAPTER.decode(content).payment_intent_id, "canceled"))
        "CANCEL_COLLECT", "CANCEL_REFUND_COLLECT", "CANCEL_SETUP_INTENT_COLLECT" -> {
            canceledCollections.incrementAndGet()
            CancelCollectPaymentMethodResponse()
        }
        "CREATE_JACK_RABBIT_SETUP_INTENT" -> {
            CreateSetupIntentRequest.ADAPTER.decode(content)
            val intent = SetupIntent(nextId("seti"), "requires_payment_method")
            setupIntents[intent.id] = intent
            CreateSetupIntentResponse(intent = intent)
        }
        "COLLECT_SETUP_INTENT_PAYMENT_METHOD" -> {
            val request = CollectSetupIntentPaymentMethodRequest.ADAPTER.decode(content)
            val method = cardPresent()
            setupIntents[request.setup_intent_id] = setupIntent(request.setup_intent_id)
                .copy(status = "requires_confirmation", payment_method = method.id)
            QueryPaymentMethodResponse(payment_method = method)
        }
        "CONFIRM_SETUP_INTENT" ->
            ConfirmSetupIntentResponse(intent = updateSetupIntent(ConfirmSetupIntentRequest.ADAPTER.decode(content).setup_intent_id, "succeeded"))
        "CANCEL_SETUP_INTENT" ->
            CancelSetupIntentResponse(intent = updateSetupIntent(CancelSetupIntentRequest.ADAPTER.decode(content).setup_intent_id, "canceled"))
        "COLLECT_REFUND_PAYMENT_METHOD" -> {
            CollectInteracRefundMethodRequest.ADAPTER.decode(content)
            QueryPaymentMethodResponse(payment_method = PaymentMethod(id = nextId("pm"), type = "interac_present"))
        }
        "CONFIRM_REFUND" -> {
            val request = ConfirmInteracRefundRequest.ADAPTER.decode(content)
            ConfirmInteracRefundResponse(
                refund = Refund(nextId("re"), request.amount, request.currency, "succeeded", request.charge_id, request.payment_intent_id, request.reason)
            )
        }
        "GET_READER_SETTINGS" -> GetReaderSettingsResponse(response = settings)
        "SET_READER_SETTINGS" -> {
            settings = SetReaderSettingsRequest.ADAPTER.decode(content).settings ?: settings
            SetReaderSettingsResponse(response = settings)
        }
        else -> throw AidlRequestException("Unknown handoff method: $method")
    }
}
