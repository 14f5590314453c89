/*
 * Drives a reader that runs inside a separate payment app on the same device by sending each SDK
 * reader operation as a named request to the handoff AIDL service through HandoffRpcClient.
 * Discovery binds the client, connect registers an update listener from the injected provider,
 * activation stores the returned session token on the request context provider, and disconnect
 * clears the listener and unbinds. The collection and refund methods first bring the payment app's
 * activity up over the current POS activity, then send their request and report through caller
 * callbacks. confirmInteracRefund, confirmSetupIntent and finishConfirmPayment later close that
 * activity by its request code. Most other operations build a proto request with
 * JackRabbitApiRequestFactory, hand a listener a CompletableDeferred, and block the calling thread
 * in runBlocking until the matching await helper returns.
 */
package com.stripe.stripeterminal.handoffclient

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.jvmcore.crpcclient.CrpcClient
import com.stripe.jvmcore.currency.Amount
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.jvmcore.terminal.extensions.toOfflineBehaviorProto
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResult
import com.stripe.proto.api.sdk.ActivateTerminalResponse
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.proto.api.sdk.CancelPaymentIntentResponse
import com.stripe.proto.api.sdk.CancelSetupIntentResponse
import com.stripe.proto.api.sdk.ConfirmInteracRefundResponse
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.proto.api.sdk.ConfirmSetupIntentResponse
import com.stripe.proto.api.sdk.CreatePaymentIntentResponse
import com.stripe.proto.api.sdk.CreateSetupIntentResponse
import com.stripe.proto.api.sdk.DiscoverReadersResponse
import com.stripe.proto.api.sdk.GetReaderSettingsResponse
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.proto.api.sdk.SetReaderSettingsResponse
import com.stripe.proto.model.rest.PaymentMethodOptions
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.models.Cart
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.CreateConfiguration
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.ReaderSettingsParameters
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.RefundParameters
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.SetupIntentCancellationParameters
import com.stripe.stripeterminal.external.models.SetupIntentOfflineDetails
import com.stripe.stripeterminal.external.models.SetupIntentParameters
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.CurrentActivityTracker
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.extensions.ConfirmInteracRefundResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.ConfirmInteracRefundResponseExtensions.ConfirmInteracRefundResponseResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmSetupIntentResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.ConfirmSetupIntentResponseExtensions.ConfirmSetupIntentResponseResult
import com.stripe.stripeterminal.internal.common.makers.PaymentMethodDataMaker
import com.stripe.stripeterminal.internal.common.makers.ReaderMaker
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter.toProtoOfflineDetails
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/**
 * Passes the logger up to RemoteReaderController, and the logger used throughout comes from there.
 * appScope and mainDispatcher serve only to launch the payment app activity. Every request and
 * update listener goes through handoffRpcClient against AidlServices.ReaderService.HandoffService.
 */
class HandoffReaderController internal constructor(
    private val handoffRpcClient: HandoffRpcClient,
    private val jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
    private val remoteReaderRequestContextProvider: CrpcClient.CrpcRequestContextProvider,
    private val currentActivityTracker: CurrentActivityTracker,
    private val callbackListenerFactory: Provider<HandoffRpcCallbackListener>,
    private val appScope: CoroutineScope,
    private val mainDispatcher: CoroutineContext,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val terminalStatusManager: TerminalStatusManager
) : RemoteReaderController(logger) {
    /**
     * Launches the payment app over the given activity. The work is only scheduled with launch, so
     * this returns before startActivityForResult runs. Callers then send their request without
     * waiting for the payment app to appear.
     */
    private fun startReader(activity: Activity) {
        // Hands off to the payment app on the main dispatcher
        appScope.launch(mainDispatcher) {
            // Logs the component name, whether the coroutine really runs on the main looper, and
            // the activity's lifecycle flags. The map is turned into pairs and spread into the
            // vararg log call.
            logger.d(
                "startReader",
                "componentName" to activity.componentName,
                "isMainThread" to (Looper.myLooper() == Looper.getMainLooper()),
                *buildList {
                    addAll(
                        mutableMapOf(
                            "isFinishing" to activity.isFinishing,
                            "isDestroyed" to activity.isDestroyed,
                            "isActivityTransitionRunning" to activity.isActivityTransitionRunning,
                            "isChangingConfigurations" to activity.isChangingConfigurations,
                            "isChild" to activity.isChild,
                        ).apply {
                            // isUiContext exists only from API 31 (Android S), so on older devices
                            // the entry is left out rather than calling a missing method.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                put("isUiContext", activity.isUiContext)
                            }
                        }.toList()
                    )
                }.toTypedArray()
            )

            // The explicit class name targets the payment app's main activity directly.
            // PAYMENT_APP_REQUEST_CODE is the same code that finishReaderActivity later passes to
            // finishActivity, so the two must stay in step.
            activity.startActivityForResult(
                Intent(TERMINAL_PAYMENT_APP_HANDOFF_PAYMENT_ACTION).apply {
                    setClassName(TERMINAL_PAYMENT_APP_PACKAGE_NAME, TERMINAL_PAYMENT_APP_ACTIVITY_NAME)
                },
                PAYMENT_APP_REQUEST_CODE
            )
        }
    }

    /**
     * Resolves the current POS activity and throws MISSING_PREREQUISITE when the tracker holds
     * none. This makes the collection methods that call it fail before any request is sent.
     */
    private fun startReader() {
        val activity = getCurrentPosActivity()
            ?: throw createMissingActivityException()
        this.startReader(activity)
    }

    /**
     * Builds the exception used in two cases: when launching needs an activity, and when a confirm
     * response arrives but no activity is left to close the payment app from.
     */
    private fun createMissingActivityException(): TerminalException {
        return TerminalException(
            TerminalException.TerminalErrorCode.MISSING_PREREQUISITE,
            "Reference to the app's current Activity is missing. Did you call TerminalApplicationDelegate::onCreate " +
                    "before calling initTerminal? See https://stripe.com/docs/terminal/payments/setup-integration?terminal-sdk-platform=android#initialize for more details."
        )
    }

    /**
     * Returns true when a current activity exists and finishActivity was called on it with the
     * payment app request code. True only means there was an activity to ask, not that the payment
     * app was still open. Returns false, after getCurrentPosActivity logs an error, when the
     * tracker's reference is empty.
     */
    internal fun finishReaderActivity(): Boolean {
        val activity = getCurrentPosActivity()
        return if (activity != null) {
            activity.finishActivity(PAYMENT_APP_REQUEST_CODE)
            true
        } else {
            false
        }
    }

    /**
     * Reads the tracker's reference on each call rather than caching it, so the answer follows
     * whatever activity the tracker holds now. A null result is logged but not thrown, which
     * leaves the choice to the caller.
     */
    internal fun getCurrentPosActivity(): Activity? {
        val activity = currentActivityTracker.currentActivityRef.get()
        if (activity == null) {
            logger.e("HandoffReaderController::getCurrentActivity returned null")
        }
        return activity
    }

    /**
     * Turns a collect or resume response into PaymentMethodData. A missing payment_method becomes
     * a default PaymentMethod() instead of null. In offline mode the maker receives null for the
     * intent even when the response carries a payment_intent.
     */
    internal fun QueryPaymentMethodResponse.newIpData(
        isOffline: Boolean
    ): PaymentMethodData {
        return PaymentMethodDataMaker.newIpData(
            paymentMethod = payment_method ?: PaymentMethod(),
            // Offline mode does not set a payment intent field in the PaymentMethodData
            paymentIntent = if (isOffline) null else payment_intent
        )
    }

    /**
     * Collect inputs is not offered through handoff, so cancelling it fails the same way
     * collectInputs does.
     */
    override fun cancelCollectInputs() {
        throw TerminalException(
            TerminalException.TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Collect inputs not supported in handoff mode"
        )
    }

    /**
     * Cancels an in-progress Interac refund collection. It reuses the cancelCollectPaymentMethod
     * request and response type but sends them under CANCEL_REFUND_COLLECT, then blocks the caller
     * until the await helper returns or throws.
     */
    override fun cancelCollectInteracRefundMethod() {
        logger.i("cancelCollectInteracRefundMethod")
        val deferred = CompletableDeferred<Unit>()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory.cancelCollectPaymentMethod()
        val protoAdapter = CancelCollectPaymentMethodResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "CANCEL_REFUND_COLLECT",
            request,
            cancelCollectInteracRefundMethodListener(deferred, protoAdapter)
        )

        return runBlocking {
            deferred.awaitCancelCollectInteracRefundMethod()
        }
    }

    /**
     * Sends the same request as the refund cancel above, but under CANCEL_COLLECT. The calling
     * thread stays blocked in runBlocking for the whole round trip to the payment app.
     */
    override fun cancelCollectPaymentMethod() {
        logger.i("cancelCollectPaymentMethod")
        val deferred = CompletableDeferred<Unit>()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory.cancelCollectPaymentMethod()
        val protoAdapter = CancelCollectPaymentMethodResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "CANCEL_COLLECT",
            request,
            cancelCollectPaymentMethodListener(deferred, protoAdapter)
        )

        return runBlocking {
            deferred.awaitCancelCollectPaymentMethod()
        }
    }

    /**
     * Builds the setup intent cancel request but decodes the reply with
     * CancelCollectPaymentMethodResponse.ADAPTER, the same response type the payment cancels use.
     */
    override fun cancelCollectSetupIntentPaymentMethod() {
        logger.i("cancelCollectSetupIntentPaymentMethod")
        val deferred = CompletableDeferred<Unit>()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory.cancelSetupIntentPaymentMethod()
        val protoAdapter = CancelCollectPaymentMethodResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "CANCEL_SETUP_INTENT_COLLECT",
            request,
            cancelCollectSetupIntentPaymentMethodListener(deferred, protoAdapter)
        )

        return runBlocking {
            deferred.awaitCancelCollectSetupIntentPaymentMethod()
        }
    }

    /**
     * Cancels by id only, so the rest of the passed PaymentIntent is not sent. The returned
     * PaymentIntent comes from the await helper, not from the argument.
     */
    override fun cancelPaymentIntent(paymentIntent: PaymentIntent): PaymentIntent {
        logger.i("cancelPaymentIntent")
        val deferred = CompletableDeferred<PaymentIntent>()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request =
            jackRabbitApiRequestFactory.cancelPaymentIntent(
                paymentIntent.id ?: "",
            )
        val protoAdapter = CancelPaymentIntentResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "CANCEL_PAYMENT_INTENT",
            request,
            cancelPaymentIntentListener(deferred, protoAdapter)
        )

        return runBlocking {
            deferred.awaitCancelPaymentIntent()
        }
    }

    /**
     * Sends the intent id together with the cancellation parameters under CANCEL_SETUP_INTENT,
     * then blocks until the result arrives.
     */
    override fun cancelSetupIntent(
        intent: SetupIntent,
        params: SetupIntentCancellationParameters
    ): SetupIntent {
        logger.i("cancelSetupIntent")
        val deferred = CompletableDeferred<SetupIntent>()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory.cancelSetupIntent(
            intent.id,
            params
        )
        val protoAdapter = CancelSetupIntentResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "CANCEL_SETUP_INTENT",
            request,
            cancelSetupIntentListener(deferred, protoAdapter)
        )

        return runBlocking {
            deferred.awaitCancelSetupIntent()
        }
    }

    override fun clearReaderDisplay() {
        /**
         * Clear reader display isn't yet supported with this type of reader.
         */
        throw TerminalException(
            TerminalException.TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Clear reader display isn't yet supported with this type of reader"
        )
    }

    override fun collectInputs(kmpCollectInputsParameters: KmpCollectInputsParameters): KmpCollectInputsResult {
        throw TerminalException(
            TerminalException.TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Collect inputs not supported in handoff mode"
        )
    }

    /**
     * Confirms an Interac refund with an inline listener rather than a shared factory. This lets
     * the payment app activity be closed as soon as the service answers, whether it succeeds or
     * fails.
     */
    override fun confirmInteracRefund(
        refundParams: RefundParameters,
        paymentMethod: PaymentMethod,
        reason: String
    ): Refund {
        logger.i("confirmInteracRefund")
        val deferred = CompletableDeferred<Refund>()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory.confirmInteracRefund(
            refundParams,
            paymentMethod,
            reason
        )
        val protoAdapter = ConfirmInteracRefundResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "CONFIRM_REFUND",
            request,
            object : HandoffAidlRpcListener<ConfirmInteracRefundResponse>(protoAdapter) {
                // On a response, closing the payment app comes first. If no POS activity is
                // present, the refund result is discarded and the caller gets
                // MISSING_PREREQUISITE, even when the service reported success.
                override fun handleResponseContent(result: ConfirmInteracRefundResponse) {
                    val didFinish = finishReaderActivity()
                    if (didFinish) {
                        // toResult splits the response into Success, which carries a Refund, or
                        // Error, which carries the exception that the await will rethrow.
                        when (val confirmInteracRefundResponseResult =
                            with(ConfirmInteracRefundResponseExtensions) { result.toResult() }) {
                            is ConfirmInteracRefundResponseResult.Success -> {
                                deferred.complete(confirmInteracRefundResponseResult.refund)
                            }
                            is ConfirmInteracRefundResponseResult.Error -> {
                                deferred.completeExceptionally(
                                    confirmInteracRefundResponseResult.exception
                                )
                            }
                        }
                    } else {
                        deferred.completeExceptionally(createMissingActivityException())
                    }
                }

                // On an error, the activity is closed but the return value is ignored, so the
                // original exception always reaches the caller.
                override fun handleException(exception: TerminalException) {
                    finishReaderActivity()
                    deferred.completeExceptionally(exception)
                }
            }
        )

        return runBlocking {
            deferred.awaitConfirmInteracRefund()
        }
    }

    /**
     * Sends the intent id, the IP payment method taken from the intent's paymentMethodData, and
     * any offline details. ipPaymentData is always null here. Unlike the Interac and setup intent
     * confirms, this method does not close the payment app itself; finishConfirmPayment does that.
     */
    override fun confirmPayment(paymentIntent: PaymentIntent, amountSurcharge: Long?): PaymentIntent {
        logger.i("confirmPayment")
        val deferred = CompletableDeferred<PaymentIntent>()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory
            .confirmPayment(
            paymentIntentId = paymentIntent.id,
            ipPaymentMethod = paymentIntent.paymentMethodData?.ipPaymentMethod,
            ipPaymentData = null,
            offlineDetails = paymentIntent.offlineDetails?.toProtoOfflineDetails()
        )
        val protoAdapter = ConfirmPaymentResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "CONFIRM_PAYMENT",
            request,
            confirmPaymentListener(deferred, this, protoAdapter)
        )

        return runBlocking {
            deferred.awaitConfirmPayment()
        }
    }

    /**
     * Confirms with the setup intent id and any offline details converted to proto.
     */
    override fun confirmSetupIntent(setupIntent: SetupIntent): SetupIntent {
        logger.i("confirmSetupIntent")
        val deferred = CompletableDeferred<SetupIntent>()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory
            .confirmSetupIntent(
            setupIntentId = setupIntent.id,
            offlineDetails = setupIntent.offlineDetails?.toProtoOfflineDetails()
        )
        val protoAdapter = ConfirmSetupIntentResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "CONFIRM_SETUP_INTENT",
            request,
            object : HandoffAidlRpcListener<ConfirmSetupIntentResponse>(protoAdapter) {
                // Follows the same order as the refund confirm: close the payment app, then
                // decode. A missing activity turns even a successful setup intent into
                // MISSING_PREREQUISITE.
                override fun handleResponseContent(result: ConfirmSetupIntentResponse) {
                    val didFinish = finishReaderActivity()
                    if (didFinish) {
                        when (val confirmSetupIntentResponse =
                            with(ConfirmSetupIntentResponseExtensions) { result.toResult() }) {
                            is ConfirmSetupIntentResponseResult.Success -> {
                                deferred.complete(confirmSetupIntentResponse.setupIntent)
                            }
                            is ConfirmSetupIntentResponseResult.Error -> {
                                deferred.completeExceptionally(
                                    confirmSetupIntentResponse.exception
                                )
                            }
                        }
                    } else {
                        deferred.completeExceptionally(createMissingActivityException())
                    }
                }

                // The activity is closed on failure too, and the exception passes through
                // unchanged.
                override fun handleException(exception: TerminalException) {
                    finishReaderActivity()
                    deferred.completeExceptionally(exception)
                }
            }
        )

        return runBlocking {
            deferred.awaitConfirmSetupIntent()
        }
    }

    /**
     * Connecting sends no request here. It only registers a fresh listener from the provider for
     * HandoffService updates. The client is bound only in discoverReaders, so discovery must come
     * first for this registration to have a bound service behind it.
     */
    override fun connectReader(reader: Reader, disconnectCallback: () -> Unit) {
        logger.i(
            "connectReader",
            "reader" to reader
        )

        // Register for updates from the handoff service
        handoffRpcClient.setUpdateListener(
            AidlServices.ReaderService.HandoffService,
            callbackListenerFactory.get()
        )
    }

    override fun createSetupIntent(
        setupIntentParameters: SetupIntentParameters,
        createConfiguration: CreateConfiguration
    ): SetupIntent {
        logger.i("createSetupIntent")
        val deferred = CompletableDeferred<SetupIntent>()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory.createSetupIntent(
            setupIntentParameters,
            createConfiguration
        )
        val protoAdapter = CreateSetupIntentResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "CREATE_JACK_RABBIT_SETUP_INTENT",
            request,
            createSetupIntentListener(deferred, protoAdapter)
        )

        return runBlocking {
            deferred.awaitCreateSetupIntent()
        }
    }

    /**
     * Removes the update listener before dropping the binding. Afterwards a new discoverReaders
     * call is needed to bind the client again.
     */
    override fun disconnectReader() {
        logger.i("disconnectReader")
        handoffRpcClient.clearUpdateListener(AidlServices.ReaderService.HandoffService)
        handoffRpcClient.unbindFromService()
    }

    /**
     * This is the only method that binds the client (to AidlServers.Reader), and it does so before
     * sending DISCOVER_READERS; every other request relies on that binding. mapNotNull skips
     * readers that ReaderMaker cannot build, so three discovered entries where one converts to
     * null give a list of two.
     */
    override fun discoverReaders(connectionToken: String, location: String?): List<Reader> {
        logger.i(
            "discoverReaders",
            "location" to location
        )
        handoffRpcClient.bindToService(AidlServers.Reader)

        val deferred = CompletableDeferred<DiscoverReadersResponse>()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory.discoverReaders(connectionToken, location)
        val protoAdapter = DiscoverReadersResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "DISCOVER_READERS",
            request,
            discoverReadersListener(deferred, protoAdapter)
        )

        return runBlocking {
            deferred.awaitDiscoverReadersResponse().discoveredReaders.mapNotNull { discoveredReader ->
                ReaderMaker.fromDiscoveredReader(discoveredReader)
            }
        }
    }

    /**
     * Closes the payment app after a payment confirm. The returned flag is ignored, so a missing
     * activity shows up here only as the error log.
     */
    override fun finishConfirmPayment() {
        finishReaderActivity()
    }

    /**
     * Answered from local state rather than the service, so it reflects what TerminalStatusManager
     * last recorded.
     */
    override fun getConnectedReader(): Reader? {
        return terminalStatusManager.connectedReader
    }

    /**
     * The request runs inside assertReaderSettingsIsSupported. The runBlocking call is the block's
     * last expression, so the settings from the await helper are what the block yields.
     */
    override fun getReaderSettings(): ReaderSettings {
        return assertReaderSettingsIsSupported {
            logger.i("getReaderSettings")
            val deferred = CompletableDeferred<ReaderSettings>()
            val serviceName = AidlServices.ReaderService.HandoffService
            val request = jackRabbitApiRequestFactory.getReaderSettings()
            val protoAdapter = GetReaderSettingsResponse.ADAPTER

            handoffRpcClient.makeRequest(
                serviceName,
                "GET_READER_SETTINGS",
                request,
                getReaderSettingsListener(deferred, this, protoAdapter)
            )

            runBlocking {
                deferred.awaitGetReaderSettings()
            }
        }
    }

    /**
     * Activates the reader with the connection token and the failIfInUse flag. The response's
     * session_token is stored on the request context provider inside the same runBlocking, so it
     * is set before the response is returned. The injected CrpcRequestContextProvider must be a
     * RemoteReaderRequestContextProvider, or the cast throws ClassCastException.
     */
    @Throws(InterruptedException::class)
    override fun onActivateReader(
        reader: Reader,
        connectionToken: String,
        connectionConfiguration: ConnectionConfiguration
    ): ActivateTerminalResponse {
        logger.i("onActivateReader", "reader" to reader)
        val deferred = CompletableDeferred<ActivateTerminalResponse>()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory.activateTerminal(
            connectionToken,
            connectionConfiguration.failIfInUse
        )
        val protoAdapter = ActivateTerminalResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "ACTIVATE_TERMINAL",
            request,
            onActivateReaderListener(deferred, protoAdapter)
        )

        return runBlocking {
            deferred.awaitOnActivateReaderResponse().also {
                (remoteReaderRequestContextProvider as RemoteReaderRequestContextProvider).setToken(it.session_token)
            }
        }
    }

    /**
     * Unlike the other blocking calls, this one writes no log entry. It blocks until the created
     * PaymentIntent is returned.
     */
    override fun onCreatePaymentIntent(
        paymentIntentParameters: PaymentIntentParameters,
        createConfiguration: CreateConfiguration
    ): PaymentIntent {
        val deferred = CompletableDeferred<PaymentIntent>()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory.createPaymentIntent(
            paymentIntentParameters,
            createConfiguration
        )
        val protoAdapter = CreatePaymentIntentResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "CREATE_JACK_RABBIT_PAYMENT_INTENT",
            request,
            onCreatePaymentIntentListener(deferred, protoAdapter)
        )

        return runBlocking { deferred.awaitOnCreatePaymentIntent() }
    }

    /**
     * Resumes a collection for an existing intent without calling startReader, so it does not
     * launch the payment app again, and it returns at once. The outcome reaches the caller only
     * through onPaymentCollected or onFailure. The offline details go into the request as proto
     * and, unconverted, to the listener.
     */
    override fun resumeCollectPaymentMethod(
        intentId: String,
        offlineDetails: OfflineDetails?,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        logger.i(
            "resumeCollectPaymentMethod",
            "intentId" to intentId,
            "offlineDetails" to offlineDetails
        )
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory.resumeCollectPaymentMethod(
            intentId,
            offlineDetails?.toProtoOfflineDetails()
        )
        val protoAdapter = QueryPaymentMethodResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "RESUME_COLLECT_PAYMENT_METHOD",
            request,
            resumeCollectPaymentMethodListener(
                onPaymentCollected,
                this,
                offlineDetails,
                onFailure,
                protoAdapter
            )
        )
    }

    override fun setReaderDisplay(cart: Cart) {
        /**
         * Set reader display isn't yet supported with this type of reader.
         */
        throw TerminalException(
            TerminalException.TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Set reader display isn't yet supported with this type of reader"
        )
    }

    /**
     * Mirrors getReaderSettings, sending the parameters under SET_READER_SETTINGS inside the same
     * support check.
     */
    override fun setReaderSettings(params: ReaderSettingsParameters): ReaderSettings {
        return assertReaderSettingsIsSupported {
            logger.i("setReaderSettings")
            val deferred = CompletableDeferred<ReaderSettings>()
            val serviceName = AidlServices.ReaderService.HandoffService
            val request = jackRabbitApiRequestFactory.setReaderSettings(params)
            val protoAdapter = SetReaderSettingsResponse.ADAPTER

            handoffRpcClient.makeRequest(
                serviceName,
                "SET_READER_SETTINGS",
                request,
                setReaderSettingsListener(deferred, this, protoAdapter)
            )

            runBlocking {
                deferred.awaitSetReaderSettings()
            }
        }
    }

    /**
     * Launches the payment app first, throwing MISSING_PREREQUISITE before any request if there is
     * no POS activity. It then sends COLLECT_REFUND_PAYMENT_METHOD and returns without waiting;
     * results come back through the callbacks.
     */
    override fun startInteracRefund(
        amount: Amount,
        chargeId: String?,
        paymentIntentId: String?,
        enableCustomerCancellation: Boolean,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        logger.i(
            "startInteracRefund",
            "chargeId" to chargeId,
            "paymentIntentId" to paymentIntentId,
            "amount" to amount,
            "enableCustomerCancellation" to enableCustomerCancellation
        )
        this.startReader()
        val serviceName = AidlServices.ReaderService.HandoffService
        // The factory takes paymentIntentId before chargeId, the reverse of this method's
        // parameter order.
        val request = jackRabbitApiRequestFactory.collectInteracRefundMethod(
            amount,
            paymentIntentId,
            chargeId,
            enableCustomerCancellation
        )
        val protoAdapter = QueryPaymentMethodResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "COLLECT_REFUND_PAYMENT_METHOD",
            request,
            startInteracRefundListener(onPaymentCollected, this, onFailure, protoAdapter)
        )
    }

    /**
     * Starts card collection: launch the payment app, send COLLECT_PAYMENT_METHOD, and return. The
     * collected data or the failure arrives through the callbacks, and offlineDetails is also
     * handed to the listener.
     */
    override fun startPaymentCollection(
        amount: Amount,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
        skipTipping: Boolean,
        manualEntry: Boolean,
        updatePaymentIntent: Boolean,
        intentId: String?,
        tipEligibleAmount: Amount?,
        computedPriorities: List<PaymentMethodOptions.RoutingPriority>?,
        stripeAccountId: String?,
        offlineDetails: OfflineDetails?,
        enableCustomerCancellation: Boolean,
        paymentIntent: com.stripe.proto.model.rest.PaymentIntent?,
        requestDynamicCurrencyConversion: Boolean,
        offlineBehavior: OfflineBehavior?,
        surchargeNotice: String?
    ) {
        logger.i(
            "startPaymentCollection",
            "intentId" to intentId,
            "updatePaymentIntent" to updatePaymentIntent,
            "enableCustomerCancellation" to enableCustomerCancellation
        )
        this.startReader()
        val serviceName = AidlServices.ReaderService.HandoffService
        // Arguments are positional, so their order must match the factory's signature. Offline
        // details and offline behavior are converted to proto only when present, and the final
        // argument is always null.
        val request = jackRabbitApiRequestFactory.collectPaymentMethod(
            amount,
            skipTipping,
            manualEntry,
            updatePaymentIntent,
            intentId,
            tipEligibleAmount,
            computedPriorities,
            stripeAccountId,
            offlineDetails?.toProtoOfflineDetails(),
            enableCustomerCancellation,
            paymentIntent,
            requestDynamicCurrencyConversion,
            offlineBehavior?.toOfflineBehaviorProto(),
            null
        )
        val protoAdapter = QueryPaymentMethodResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "COLLECT_PAYMENT_METHOD",
            request,
            startPaymentCollectionListener(onPaymentCollected, this, offlineDetails, onFailure, protoAdapter)
        )
    }

    /**
     * Uses the same launch-then-request pattern for setup intents. Offline details and behavior
     * are converted to proto when present, and unlike startPaymentCollection the listener is not
     * given the offline details.
     */
    override fun startSetupIntentPaymentCollection(
        intentId: String?,
        enableCustomerCancellation: Boolean,
        manualEntry: Boolean,
        offlineDetails: SetupIntentOfflineDetails?,
        offlineBehavior: OfflineBehavior?,
        setupIntent: com.stripe.proto.model.rest.SetupIntent,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        logger.i(
            "startSetupIntentPaymentCollection",
            "intentId" to intentId,
            "enableCustomerCancellation" to enableCustomerCancellation
        )
        this.startReader()
        val serviceName = AidlServices.ReaderService.HandoffService
        val request = jackRabbitApiRequestFactory.collectSetupIntentPaymentMethod(
            intentId,
            enableCustomerCancellation,
            manualEntry,
            offlineDetails?.toProtoOfflineDetails(),
            offlineBehavior?.toOfflineBehaviorProto(),
            setupIntent
        )
        val protoAdapter = QueryPaymentMethodResponse.ADAPTER

        handoffRpcClient.makeRequest(
            serviceName,
            "COLLECT_SETUP_INTENT_PAYMENT_METHOD",
            request,
            startSetupIntentPaymentCollectionListener(onPaymentCollected, this, onFailure, protoAdapter)
        )
    }

    /**
     * PAYMENT_APP_REQUEST_CODE is public and ties startActivityForResult to finishActivity. The
     * other three constants name the explicit intent that opens the payment app.
     */
    companion object {
        const val PAYMENT_APP_REQUEST_CODE = 1
        // Handoff parameters
        private const val TERMINAL_PAYMENT_APP_PACKAGE_NAME = "com.stripe.reader"
        private const val TERMINAL_PAYMENT_APP_ACTIVITY_NAME = "com.stripe.reader.MainActivity"
        private const val TERMINAL_PAYMENT_APP_HANDOFF_PAYMENT_ACTION = "com.stripe.stripeterminal.handoffclient.HANDOFF_TO_PAYMENT_APP"
    }
}
