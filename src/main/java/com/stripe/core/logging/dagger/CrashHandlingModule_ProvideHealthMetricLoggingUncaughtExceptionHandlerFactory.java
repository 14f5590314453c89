/*
 * Supplies the ForegroundAwareUncaughtExceptionHandler bound under the HealthMetricLogging
 * qualifier, built by CrashHandlingModule from a HealthLoggerBuilder and a NoisyExceptionFilter.
 * get() resolves both providers, builder first, and passes them to the static provides method,
 * whose result is null-checked. The qualifier keeps this binding apart from the EventLogging
 * handler of the same type, so both can live in one graph.
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.logging.ForegroundAwareUncaughtExceptionHandler;
import com.stripe.core.logging.NoisyExceptionFilter;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.stripe.core.logging.dagger.HealthMetricLogging")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory implements Factory<ForegroundAwareUncaughtExceptionHandler> {
  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  private final Provider<NoisyExceptionFilter> noisyExceptionFilterProvider;

  public CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<NoisyExceptionFilter> noisyExceptionFilterProvider) {
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    this.noisyExceptionFilterProvider = noisyExceptionFilterProvider;
  }

  @Override
  public ForegroundAwareUncaughtExceptionHandler get() {
    // The binding is unscoped, so every call resolves both providers and asks the module for a
    // handler again.
    return provideHealthMetricLoggingUncaughtExceptionHandler(healthLoggerBuilderProvider.get(), noisyExceptionFilterProvider.get());
  }

  public static CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory create(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<NoisyExceptionFilter> noisyExceptionFilterProvider) {
    return new CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory(healthLoggerBuilderProvider, noisyExceptionFilterProvider);
  }

  // Callable directly with ready instances; it applies the same null check that get() relies on.
  public static ForegroundAwareUncaughtExceptionHandler provideHealthMetricLoggingUncaughtExceptionHandler(
      HealthLoggerBuilder healthLoggerBuilder, NoisyExceptionFilter noisyExceptionFilter) {
    // A null result from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CrashHandlingModule.INSTANCE.provideHealthMetricLoggingUncaughtExceptionHandler(healthLoggerBuilder, noisyExceptionFilter));
  }
}
