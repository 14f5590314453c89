/*
 * Builds StageEventLogger from a HealthLoggerBuilder and an EndToEndEventLogger. Both are obtained
 * from providers when get runs, and newInstance forwards them in that order to the constructor.
 * The OnlineAuthStateLogger factory asks for a StageEventLogger, so a request for that logger goes
 * through this factory and then the end-to-end one.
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
public final class StageEventLogger_Factory implements Factory<StageEventLogger> {
  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  // Kept as a provider rather than an instance so the end-to-end logger is looked up only when get
  // is called, not when the factory is created.
  private final Provider<EndToEndEventLogger> endToEndEventLoggerProvider;

  public StageEventLogger_Factory(Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<EndToEndEventLogger> endToEndEventLoggerProvider) {
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    this.endToEndEventLoggerProvider = endToEndEventLoggerProvider;
  }

  @Override
  public StageEventLogger get() {
    return newInstance(healthLoggerBuilderProvider.get(), endToEndEventLoggerProvider.get());
  }

  public static StageEventLogger_Factory create(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<EndToEndEventLogger> endToEndEventLoggerProvider) {
    return new StageEventLogger_Factory(healthLoggerBuilderProvider, endToEndEventLoggerProvider);
  }

  public static StageEventLogger newInstance(HealthLoggerBuilder healthLoggerBuilder,
      EndToEndEventLogger endToEndEventLogger) {
    return new StageEventLogger(healthLoggerBuilder, endToEndEventLogger);
  }
}
