/*
 * Assembles EventLoggers from five separately provided loggers: end-to-end, stage, discrete,
 * online-auth-state and tipping. Each get queries all five providers and passes the results, in
 * that order, to newInstance, which forwards them unchanged to the EventLoggers constructor.
 * Several of these loggers are themselves built on an EndToEndEventLogger, as the neighbouring
 * factories show. Whether they share one instance therefore depends on how the providers handed in
 * here are scoped.
 */
package com.stripe.core.paymentcollection.metrics;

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
public final class EventLoggers_Factory implements Factory<EventLoggers> {
  // The five provider fields are set once in the constructor and never reassigned; their order
  // matches the EventLoggers constructor parameters.
  private final Provider<EndToEndEventLogger> endToEndEventLoggerProvider;

  private final Provider<StageEventLogger> stageEventLoggerProvider;

  private final Provider<DiscreteEventLogger> discreteEventLoggerProvider;

  private final Provider<OnlineAuthStateLogger> onlineAuthStateLoggerProvider;

  private final Provider<TippingLogger> tippingLoggerProvider;

  public EventLoggers_Factory(Provider<EndToEndEventLogger> endToEndEventLoggerProvider,
      Provider<StageEventLogger> stageEventLoggerProvider,
      Provider<DiscreteEventLogger> discreteEventLoggerProvider,
      Provider<OnlineAuthStateLogger> onlineAuthStateLoggerProvider,
      Provider<TippingLogger> tippingLoggerProvider) {
    this.endToEndEventLoggerProvider = endToEndEventLoggerProvider;
    this.stageEventLoggerProvider = stageEventLoggerProvider;
    this.discreteEventLoggerProvider = discreteEventLoggerProvider;
    this.onlineAuthStateLoggerProvider = onlineAuthStateLoggerProvider;
    this.tippingLoggerProvider = tippingLoggerProvider;
  }

  @Override
  public EventLoggers get() {
    // The end-to-end logger is requested first and the tipping logger last, so a failure in an
    // earlier provider stops the later ones from being called at all.
    return newInstance(endToEndEventLoggerProvider.get(), stageEventLoggerProvider.get(), discreteEventLoggerProvider.get(), onlineAuthStateLoggerProvider.get(), tippingLoggerProvider.get());
  }

  public static EventLoggers_Factory create(
      Provider<EndToEndEventLogger> endToEndEventLoggerProvider,
      Provider<StageEventLogger> stageEventLoggerProvider,
      Provider<DiscreteEventLogger> discreteEventLoggerProvider,
      Provider<OnlineAuthStateLogger> onlineAuthStateLoggerProvider,
      Provider<TippingLogger> tippingLoggerProvider) {
    return new EventLoggers_Factory(endToEndEventLoggerProvider, stageEventLoggerProvider, discreteEventLoggerProvider, onlineAuthStateLoggerProvider, tippingLoggerProvider);
  }

  // Takes already built loggers, so code outside Dagger can construct EventLoggers with the same
  // argument order that get uses.
  public static EventLoggers newInstance(EndToEndEventLogger endToEndEventLogger,
      StageEventLogger stageEventLogger, DiscreteEventLogger discreteEventLogger,
      OnlineAuthStateLogger onlineAuthStateLogger, TippingLogger tippingLogger) {
    return new EventLoggers(endToEndEventLogger, stageEventLogger, discreteEventLogger, onlineAuthStateLogger, tippingLogger);
  }
}
