/*
 * Builds the handoff-mode Dagger graph from dependencies the caller supplies and exposes the
 * connection token provider and reader controller from it. Every constructor argument goes
 * unchanged into HandoffClientModule. The component is created lazily, so constructing this
 * provider does no graph work; the first call to either component-backed provide method builds it.
 * All provide methods read the same component instance, so the objects they return come from one
 * graph.
 */
package com.stripe.stripeterminal.handoffclient

import android.content.Context
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.Main
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.offlinemode.readerevent.ReaderEventContracts
import com.stripe.jvmcore.offlinemode.repositories.OfflineStatusDetailsListener
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.stripeterminal.external.ConnectionTokenProviderForHandoffMode
import com.stripe.stripeterminal.handoffclient.dagger.DaggerHandoffClientComponent
import com.stripe.stripeterminal.handoffclient.dagger.HandoffClientComponent
import com.stripe.stripeterminal.handoffclient.dagger.HandoffClientModule
import com.stripe.stripeterminal.internal.common.CurrentActivityTracker
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal class HandoffReaderControllerProvider(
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
    private val featureFlagsRepository: FeatureFlagsRepository,
) {
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still build the
     * component only once. Later reads reuse that instance.
     */
    private val handoffClientComponent: HandoffClientComponent by lazy {
        DaggerHandoffClientComponent.builder()
            .handoffClientModule(
                HandoffClientModule(
                    context = context,
                    apiRequestFactory = apiRequestFactory,
                    remoteReaderRequestContextProvider = remoteReaderRequestContextProvider,
                    currentActivityTracker = currentActivityTracker,
                    terminalStatusManager = terminalStatusManager,
                    jackRabbitApiRequestFactory = jackRabbitApiRequestFactory,
                    offlineStatusDetailsListener = offlineStatusDetailsListener,
                    readerEventsListener = readerEventsListener,
                    readerActivator = readerActivator,
                    appScope = appScope,
                    mainDispatcher = mainDispatcher,
                    loggerFactory = loggerFactory,
                    featureFlagsRepository = featureFlagsRepository,
                ),
            )
            .build()
    }

    /**
     * This reads from the shared lazily built component, so it may be the call that triggers the
     * build. Its return type is the implementation class itself rather than an interface.
     */
    fun provideHandoffConnectionTokenProvider(): HandoffConnectionTokenProviderImpl {
        return handoffClientComponent.handoffConnectionTokenProvider
    }

    @ConnectionTokenProviderForHandoffMode
    fun provideHandoffConnectionTokenProviderSentinelClass(): Class<HandoffConnectionTokenProvider> {
        // Marker type identifying the handoff connection token provider.
        return HandoffConnectionTokenProvider::class.java
    }

    /**
     * This uses the same component as the token provider method, so the controller and the token
     * provider belong to one graph.
     */
    fun provideHandoffReaderController(): HandoffReaderController {
        return handoffClientComponent.handoffReaderController
    }
}
