/*
 * Supplies the ForegroundAwareUncaughtExceptionHandler bound under the EventLogging qualifier,
 * built by CrashHandlingModule from an EventLogger. get() fetches the logger from its provider and
 * passes it to the static provides method, whose result is null-checked. The empty scope metadata
 * leaves the binding unscoped, so each get() asks the module again.
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.logging.ForegroundAwareUncaughtExceptionHandler;
import com.stripe.jvmcore.logging.EventLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.stripe.core.logging.dagger.EventLogging")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory implements Factory<ForegroundAwareUncaughtExceptionHandler> {
  private final Provider<EventLogger> eventLoggerProvider;

  public CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory(
      Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ForegroundAwareUncaughtExceptionHandler get() {
    // The logger is resolved afresh on each call rather than stored, so this factory holds only
    // the provider.
    return provideEventLoggingUncaughtExceptionHandler(eventLoggerProvider.get());
  }

  public static CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory create(
      Provider<EventLogger> eventLoggerProvider) {
    return new CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory(eventLoggerProvider);
  }

  public static ForegroundAwareUncaughtExceptionHandler provideEventLoggingUncaughtExceptionHandler(
      EventLogger eventLogger) {
    // A null return from the module throws a NullPointerException here instead of reaching the
    // graph.
    return Preconditions.checkNotNullFromProvides(CrashHandlingModule.INSTANCE.provideEventLoggingUncaughtExceptionHandler(eventLogger));
  }
}
