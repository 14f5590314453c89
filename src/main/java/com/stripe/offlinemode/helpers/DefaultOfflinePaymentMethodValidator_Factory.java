/*
 * Supplies DefaultOfflinePaymentMethodValidator instances. It keeps providers for the status
 * manager, the offline config helper, a health logger typed to the offline domain and discrete
 * scope, and a trace logger. On each get() it resolves all four and hands them to the constructor.
 * create builds the factory from providers, while newInstance builds a validator from values that
 * are already resolved.
 */
package com.stripe.offlinemode.helpers;

import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger;
import com.stripe.jvmcore.loggingmodels.ApplicationTrace;
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both the scope and qualifier metadata are empty, so no single instance is implied and get()
 * creates a new validator on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultOfflinePaymentMethodValidator_Factory implements Factory<DefaultOfflinePaymentMethodValidator> {
  private final Provider<TerminalStatusManager> statusManagerProvider;

  /**
   * The provider is typed to the OfflineConfigHelper interface, so the validator receives whatever
   * implementation the graph binds to that type.
   */
  private final Provider<OfflineConfigHelper> offlineConfigHelperProvider;

  /**
   * The four type arguments form part of the binding key, so only a HealthLogger bound with
   * exactly these arguments can be injected here. A HealthLogger with other type arguments is a
   * different binding.
   */
  private final Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> offlineDiscreteLoggerProvider;

  private final Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> loggerProvider;

  public DefaultOfflinePaymentMethodValidator_Factory(
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<OfflineConfigHelper> offlineConfigHelperProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> offlineDiscreteLoggerProvider,
      Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> loggerProvider) {
    this.statusManagerProvider = statusManagerProvider;
    this.offlineConfigHelperProvider = offlineConfigHelperProvider;
    this.offlineDiscreteLoggerProvider = offlineDiscreteLoggerProvider;
    this.loggerProvider = loggerProvider;
  }
 
  @Override
  public DefaultOfflinePaymentMethodValidator get() {
    // All four providers are resolved on each call, in the same order as the constructor
    // parameters.
    return newInstance(statusManagerProvider.get(), offlineConfigHelperProvider.get(), offlineDiscreteLoggerProvider.get(), loggerProvider.get());
  }
 
  public static DefaultOfflinePaymentMethodValidator_Factory create(
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<OfflineConfigHelper> offlineConfigHelperProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> offlineDiscreteLoggerProvider,
      Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> loggerProvider) {
    return new DefaultOfflinePaymentMethodValidator_Factory(statusManagerProvider, offlineConfigHelperProvider, offlineDiscreteLoggerProvider, loggerProvider);
  }

  /**
   * Takes values that are already resolved and calls the constructor directly, with the parameters
   * in the order the validator's constructor expects.
   */
  public static DefaultOfflinePaymentMethodValidator newInstance(
      TerminalStatusManager statusManager, OfflineConfigHelper offlineConfigHelper,
      HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder> offlineDiscreteLogger,
      SimpleLogger<ApplicationTrace, ApplicationTraceResult> logger) {
    return new DefaultOfflinePaymentMethodValidator(statusManager, offlineConfigHelper, offlineDiscreteLogger, logger);
  }
}
