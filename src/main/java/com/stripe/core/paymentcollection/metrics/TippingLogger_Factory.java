/*
 * Produces TippingLogger from a HealthLoggerBuilder and an EndToEndEventLogger, wired the same way
 * as the stage and manual-entry factories. Both providers are read on each get, and their results
 * go, builder first, through newInstance to the constructor. The Singleton scope metadata only
 * describes the binding, since the factory holds no instance.
 */
package com.stripe.core.paymentcollection.metrics;

import com.stripe.jvmcore.logging.HealthLoggerBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TippingLogger_Factory implements Factory<TippingLogger> {
  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  private final Provider<EndToEndEventLogger> endToEndEventLoggerProvider;

  public TippingLogger_Factory(Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<EndToEndEventLogger> endToEndEventLoggerProvider) {
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    this.endToEndEventLoggerProvider = endToEndEventLoggerProvider;
  }

  @Override
  public TippingLogger get() {
    return newInstance(healthLoggerBuilderProvider.get(), endToEndEventLoggerProvider.get());
  }

  public static TippingLogger_Factory create(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<EndToEndEventLogger> endToEndEventLoggerProvider) {
    return new TippingLogger_Factory(healthLoggerBuilderProvider, endToEndEventLoggerProvider);
  }

  // Direct construction path that takes ready dependencies; get delegates here, so both routes
  // build the logger the same way.
  public static TippingLogger newInstance(HealthLoggerBuilder healthLoggerBuilder,
      EndToEndEventLogger endToEndEventLogger) {
    return new TippingLogger(healthLoggerBuilder, endToEndEventLogger);
  }
}
