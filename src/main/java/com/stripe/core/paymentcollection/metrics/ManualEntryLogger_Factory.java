/*
 * Builds ManualEntryLogger from a HealthLoggerBuilder and an EndToEndEventLogger, each taken from
 * its own provider on every get call. Unlike the other logger factories here, its scope metadata
 * names no scope. The binding is therefore unscoped, and every request yields a new logger.
 */
package com.stripe.core.paymentcollection.metrics;

import com.stripe.jvmcore.logging.HealthLoggerBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManualEntryLogger_Factory implements Factory<ManualEntryLogger> {
  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  private final Provider<EndToEndEventLogger> endToEndEventLoggerProvider;

  public ManualEntryLogger_Factory(Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<EndToEndEventLogger> endToEndEventLoggerProvider) {
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    this.endToEndEventLoggerProvider = endToEndEventLoggerProvider;
  }

  @Override
  public ManualEntryLogger get() {
    // The builder is fetched before the end-to-end logger because arguments are evaluated left to
    // right; nothing is cached between calls.
    return newInstance(healthLoggerBuilderProvider.get(), endToEndEventLoggerProvider.get());
  }

  public static ManualEntryLogger_Factory create(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<EndToEndEventLogger> endToEndEventLoggerProvider) {
    return new ManualEntryLogger_Factory(healthLoggerBuilderProvider, endToEndEventLoggerProvider);
  }

  public static ManualEntryLogger newInstance(HealthLoggerBuilder healthLoggerBuilder,
      EndToEndEventLogger endToEndEventLogger) {
    return new ManualEntryLogger(healthLoggerBuilder, endToEndEventLogger);
  }
}
