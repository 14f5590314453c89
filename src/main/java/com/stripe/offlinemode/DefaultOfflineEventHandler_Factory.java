/*
 * Assembles a DefaultOfflineEventHandler from ten injected dependencies covering timing, offline
 * storage and forwarding, ID generation, configuration, network status, a coroutine scope and
 * health logging. The constructor and create only store the providers. Nothing is resolved until
 * get(), which asks each provider for a value and passes all ten positionally through newInstance
 * to the handler's constructor. No instance is kept by this class, so each get() builds a new
 * handler.
 */
package com.stripe.offlinemode;

import com.stripe.jvmcore.device.ActiveLocationConfigRepository;
import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.terminal.api.PosInfoFactory;
import com.stripe.jvmcore.time.Clock;
import com.stripe.offlinemode.forwarding.OfflineForwardingManager;
import com.stripe.offlinemode.helpers.OfflineConfigHelper;
import com.stripe.offlinemode.storage.OfflineRepository;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;
import com.stripe.stripeterminal.external.models.NetworkStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The Offline qualifier recorded here marks at least one injected parameter, so the binding
 * supplied for that parameter must carry the same qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.Offline")
@DaggerGenerated
public final class DefaultOfflineEventHandler_Factory implements Factory<DefaultOfflineEventHandler> {
  private final Provider<Clock> clockProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<OfflineIdGenerator> offlineIdGeneratorProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<ActiveLocationConfigRepository> activeLocationConfigRepositoryProvider;

  private final Provider<PosInfoFactory> posInfoFactoryProvider;

  private final Provider<OfflineForwardingManager> offlineForwardingManagerProvider;

  private final Provider<OfflineConfigHelper> offlineConfigHelperProvider;

  /**
   * This factory only passes the Flow object on and never collects it.
   */
  private final Provider<Flow<NetworkStatus>> stripeNetworkStatusFlowProvider;

  /**
   * All four type arguments must match the HealthLogger binding exactly, because generic types are
   * part of the binding key; a logger with other domain or scope types would not satisfy this
   * provider.
   */
  private final Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> offlineDiscreteLoggerProvider;

  public DefaultOfflineEventHandler_Factory(Provider<Clock> clockProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<OfflineIdGenerator> offlineIdGeneratorProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<ActiveLocationConfigRepository> activeLocationConfigRepositoryProvider,
      Provider<PosInfoFactory> posInfoFactoryProvider,
      Provider<OfflineForwardingManager> offlineForwardingManagerProvider,
      Provider<OfflineConfigHelper> offlineConfigHelperProvider,
      Provider<Flow<NetworkStatus>> stripeNetworkStatusFlowProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> offlineDiscreteLoggerProvider) {
    this.clockProvider = clockProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.offlineIdGeneratorProvider = offlineIdGeneratorProvider;
    this.scopeProvider = scopeProvider;
    this.activeLocationConfigRepositoryProvider = activeLocationConfigRepositoryProvider;
    this.posInfoFactoryProvider = posInfoFactoryProvider;
    this.offlineForwardingManagerProvider = offlineForwardingManagerProvider;
    this.offlineConfigHelperProvider = offlineConfigHelperProvider;
    this.stripeNetworkStatusFlowProvider = stripeNetworkStatusFlowProvider;
    this.offlineDiscreteLoggerProvider = offlineDiscreteLoggerProvider;
  }

  @Override
  public DefaultOfflineEventHandler get() {
    // Providers are queried left to right, clock first and discrete logger last, each once per
    // get() call; if one throws, the handler is not built, though values already fetched from
    // earlier providers have been produced.
    return newInstance(clockProvider.get(), offlineRepositoryProvider.get(), offlineIdGeneratorProvider.get(), scopeProvider.get(), activeLocationConfigRepositoryProvider.get(), posInfoFactoryProvider.get(), offlineForwardingManagerProvider.get(), offlineConfigHelperProvider.get(), stripeNetworkStatusFlowProvider.get(), offlineDiscreteLoggerProvider.get());
  }

  /**
   * All ten parameter types differ, so a misordered call here fails to compile rather than
   * silently mixing values; the order must still follow the handler's constructor.
   */
  public static DefaultOfflineEventHandler_Factory create(Provider<Clock> clockProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<OfflineIdGenerator> offlineIdGeneratorProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<ActiveLocationConfigRepository> activeLocationConfigRepositoryProvider,
      Provider<PosInfoFactory> posInfoFactoryProvider,
      Provider<OfflineForwardingManager> offlineForwardingManagerProvider,
      Provider<OfflineConfigHelper> offlineConfigHelperProvider,
      Provider<Flow<NetworkStatus>> stripeNetworkStatusFlowProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> offlineDiscreteLoggerProvider) {
    return new DefaultOfflineEventHandler_Factory(clockProvider, offlineRepositoryProvider, offlineIdGeneratorProvider, scopeProvider, activeLocationConfigRepositoryProvider, posInfoFactoryProvider, offlineForwardingManagerProvider, offlineConfigHelperProvider, stripeNetworkStatusFlowProvider, offlineDiscreteLoggerProvider);
  }

  /**
   * Calls the handler constructor directly with already-built dependencies, bypassing the
   * providers; get() also goes through here, so both paths build the handler the same way.
   */
  public static DefaultOfflineEventHandler newInstance(Clock clock,
      OfflineRepository offlineRepository, OfflineIdGenerator offlineIdGenerator,
      CoroutineScope scope, ActiveLocationConfigRepository activeLocationConfigRepository,
      PosInfoFactory posInfoFactory, OfflineForwardingManager offlineForwardingManager,
      OfflineConfigHelper offlineConfigHelper,
      Flow<NetworkStatus> stripeNetworkStatusFlow,
      HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder> offlineDiscreteLogger) {
    return new DefaultOfflineEventHandler(clock, offlineRepository, offlineIdGenerator, scope, activeLocationConfigRepository, posInfoFactory, offlineForwardingManager, offlineConfigHelper, stripeNetworkStatusFlow, offlineDiscreteLogger);
  }
}
