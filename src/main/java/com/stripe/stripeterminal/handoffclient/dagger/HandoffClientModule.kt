/*
 * Builds the handoff client's Dagger graph from objects the caller creates and passes into the
 * module constructor. The AIDL path is assembled in a chain: the connection listener feeds an
 * AidlServiceConnection, which backs an AidlRpcClient, which a HandoffRpcClient wraps. That one
 * RPC client is then shared by the token provider and the reader controller. Bindings marked
 * @Singleton give one instance per component, while the reader controller and the RPC callback
 * listener are unscoped and built fresh on each request.
 */
package com.stripe.stripeterminal.handoffclient.dagger

import android.content.Context
import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.core.aidlrpcclient.AidlRpcClient
import com.stripe.core.aidlrpcclient.AidlServiceConnection
import com.stripe.jvmcore.crpcclient.CrpcClient
import com.stripe.jvmcore.dagger.Aidl
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.dagger.Main
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.offlinemode.readerevent.ReaderEventContracts
import com.stripe.jvmcore.offlinemode.repositories.OfflineStatusDetailsListener
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.stripeterminal.handoffclient.HandoffAidlConnectionListener
import com.stripe.stripeterminal.handoffclient.HandoffConnectionTokenProviderImpl
import com.stripe.stripeterminal.handoffclient.HandoffReaderController
import com.stripe.stripeterminal.handoffclient.HandoffRpcCallbackListener
import com.stripe.stripeterminal.handoffclient.HandoffRpcClient
import com.stripe.stripeterminal.internal.common.CurrentActivityTracker
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import com.stripe.wirecrpc.AidlWireClient
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Every constructor argument is reused as-is: several are returned unchanged as bindings, and the
 * rest are captured directly by the provider methods below.
 */
@Module
internal class HandoffClientModule(
    private val context: Context,
    private val apiRequestFactory: ApiRequestFactory,
    private val remoteReaderRequestContextProvider: RemoteReaderRequestContextProvider,
    private val currentActivityTracker: CurrentActivityTracker,
    private val terminalStatusManager: TerminalStatusManager,
    private val jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
    private val offlineStatusDetailsListener: OfflineStatusDetailsListener,
    private val readerEventsListener: ReaderEventContracts.Listener,
    private val readerActivator: ReaderActivator,
    @AppScope private val appScope: CoroutineScope,
    @Main private val mainDispatcher: CoroutineDispatcher,
    private val loggerFactory: LoggerFactory,
    private val featureFlagsRepository: FeatureFlagsRepository
) {
    @Provides
    fun provideApiRequestFactory(): ApiRequestFactory = apiRequestFactory

    @Provides
    fun provideJackrabbitApiRequestFactory(): JackRabbitApiRequestFactory = jackRabbitApiRequestFactory

    /**
     * Returns the application context, so singletons built from it, such as the AIDL client, hold
     * the application-wide context rather than whatever context was passed to the module.
     */
    @ForApplication
    @Singleton
    @Provides
    fun provideContext(): Context = context.applicationContext

    @Aidl
    @Provides
    fun provideCrpcRequestContextProvider(): CrpcClient.CrpcRequestContextProvider {
        return remoteReaderRequestContextProvider
    }

    @Provides
    fun provideCurrentActivityTracker(): CurrentActivityTracker {
        return currentActivityTracker
    }

    @Singleton
    @Provides
    fun provideTerminalStatusManager(): TerminalStatusManager = terminalStatusManager

    /**
     * The IO dispatcher is created here, unlike the main dispatcher, which comes in through the
     * constructor.
     */
    @IO
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * One AIDL wire client per component, built on the application context and the single service
     * connection, so the singleton HandoffRpcClient sits on one connection.
     */
    @Singleton
    @Provides
    fun provideReaderAidlRpcClient(
        @ForApplication context: Context,
        @Aidl crpcRequestContextProvider: CrpcClient.CrpcRequestContextProvider,
        aidlServiceConnection: AidlServiceConnection,
    ): AidlWireClient = AidlRpcClient(
        context = context,
        requestContextProvider = crpcRequestContextProvider,
        connection = aidlServiceConnection
    )

    /**
     * The service connection reports to the singleton connection listener and carries the fixed
     * tag "HandoffClient".
     */
    @Singleton
    @Provides
    fun provideReaderAidlServiceConnection(readerConnectionListener: AidlConnectionListener): AidlServiceConnection =
        AidlServiceConnection(readerConnectionListener, "HandoffClient")

    @Singleton
    @Provides
    @JvmName("provideHandoffRpcClient\$handoffclient_publish")
    internal fun provideHandoffRpcClient(readerAidlWireClient: AidlWireClient): HandoffRpcClient =
        HandoffRpcClient(
            readerAidlWireClient = readerAidlWireClient,
            logger = loggerFactory.create(HandoffRpcClient::class.java),
        )

    /**
     * Uses the module's terminalStatusManager field directly, which is the same instance the graph
     * binds through provideTerminalStatusManager.
     */
    @Singleton
    @Provides
    @JvmName("provideAidlConnectionListener\$handoffclient_publish")
    internal fun provideAidlConnectionListener(): AidlConnectionListener =
        HandoffAidlConnectionListener(
            terminalStatusManager = terminalStatusManager,
            logger = loggerFactory.create(HandoffAidlConnectionListener::class.java),
        )

    /**
     * Reuses the singleton HandoffRpcClient, so token requests share the AIDL connection with the
     * reader controller.
     */
    @Singleton
    @Provides
    @JvmName("provideHandoffConnectionTokenProvider\$handoffclient_publish")
    internal fun provideHandoffConnectionTokenProvider(handoffRpcClient: HandoffRpcClient): HandoffConnectionTokenProviderImpl =
        HandoffConnectionTokenProviderImpl(handoffRpcClient)

    /**
     * Unscoped, so each request, including each read of the component's handoffReaderController
     * property, builds a new controller, although all of them share the singleton RPC client and
     * status manager. The callback listener arrives as a Provider so the controller can obtain
     * listeners on demand. appScope and mainDispatcher come from module fields because no provider
     * here binds them.
     */
    @Provides
    @JvmName("provideHandoffReaderController\$handoffclient_publish")
    internal fun provideHandoffReaderController(
        handoffRpcClient: HandoffRpcClient,
        jackrabbitApiRequestFactory: JackRabbitApiRequestFactory,
        @Aidl remoteReaderRequestContextProvider: CrpcClient.CrpcRequestContextProvider,
        currentActivityTracker: CurrentActivityTracker,
        callbackListenerFactory: Provider<HandoffRpcCallbackListener>,
        terminalStatusManager: TerminalStatusManager,
    ): HandoffReaderController = HandoffReaderController(
        handoffRpcClient = handoffRpcClient,
        jackRabbitApiRequestFactory = jackrabbitApiRequestFactory,
        remoteReaderRequestContextProvider = remoteReaderRequestContextProvider,
        currentActivityTracker = currentActivityTracker,
        callbackListenerFactory = callbackListenerFactory,
        appScope = appScope,
        mainDispatcher = mainDispatcher,
        logger = loggerFactory.create(HandoffReaderController::class.java),
        terminalStatusManager = terminalStatusManager,
    )

    /**
     * Also unscoped, so each Provider.get() made by the controller yields a fresh listener. Every
     * listener still shares appScope and the caller-supplied listeners, activator and feature flag
     * repository.
     */
    @Provides
    @JvmName("provideHandoffRpcCallbackListener\$handoffclient_publish")
    internal fun provideHandoffRpcCallbackListener(
        terminalStatusManager: TerminalStatusManager
    ): HandoffRpcCallbackListener = HandoffRpcCallbackListener(
        coroutineScope = appScope,
        terminalStatusManager = terminalStatusManager,
        offlineStatusDetailsListener = offlineStatusDetailsListener,
        logger = loggerFactory.create(HandoffRpcCallbackListener::class.java),
        readerEventListener = readerEventsListener,
        readerActivator = readerActivator,
        featureFlagsRepository = featureFlagsRepository,
    )
}
