/*
 * Builds a PaymentCollectionStateMachine by fetching an event delegate, event loggers, a state
 * timer, a MOTO flag and a ManualEntryStateMachine from their providers and passing them to the
 * module's provide method. The container calls create once to wire the five providers, then calls
 * get each time a state machine is requested. get resolves all five inputs and delegates to the
 * static provide method, which can also be called directly when the inputs are already in hand.
 */
package com.stripe.core.paymentcollection.dagger;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;
import com.stripe.core.paymentcollection.PaymentCollectionStateMachine;
import com.stripe.core.paymentcollection.PaymentCollectionStateTimer;
import com.stripe.core.paymentcollection.manualentry.ManualEntryStateMachine;
import com.stripe.core.paymentcollection.metrics.EventLoggers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so this factory caches nothing and each get builds a fresh state machine.
 * The Named qualifier is listed as used by this binding or one of its inputs.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentCollectionModule_ProvidePaymentCollectionStateMachine$paymentcollection_releaseFactory implements Factory<PaymentCollectionStateMachine> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  private final Provider<EventLoggers> eventLoggersProvider;

  private final Provider<PaymentCollectionStateTimer> timerProvider;

  // Boxed because providers hold objects. get unboxes it into the boolean parameter, so a provider
  // yielding null would throw a NullPointerException there, before the module is reached.
  private final Provider<Boolean> motoTransactionsEnabledProvider;

  private final Provider<ManualEntryStateMachine> manualEntryStateMachineProvider;

  public PaymentCollectionModule_ProvidePaymentCollectionStateMachine$paymentcollection_releaseFactory(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider,
      Provider<EventLoggers> eventLoggersProvider,
      Provider<PaymentCollectionStateTimer> timerProvider,
      Provider<Boolean> motoTransactionsEnabledProvider,
      Provider<ManualEntryStateMachine> manualEntryStateMachineProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
    this.eventLoggersProvider = eventLoggersProvider;
    this.timerProvider = timerProvider;
    this.motoTransactionsEnabledProvider = motoTransactionsEnabledProvider;
    this.manualEntryStateMachineProvider = manualEntryStateMachineProvider;
  }

  @Override
  public PaymentCollectionStateMachine get() {
    // Each provider is asked once per call, in the order the module method takes its arguments.
    // Whether a provider returns a shared or a new instance depends on that provider's own scope.
    return providePaymentCollectionStateMachine$paymentcollection_release(eventDelegateProvider.get(), eventLoggersProvider.get(), timerProvider.get(), motoTransactionsEnabledProvider.get(), manualEntryStateMachineProvider.get());
  }

  public static PaymentCollectionModule_ProvidePaymentCollectionStateMachine$paymentcollection_releaseFactory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider,
      Provider<EventLoggers> eventLoggersProvider,
      Provider<PaymentCollectionStateTimer> timerProvider,
      Provider<Boolean> motoTransactionsEnabledProvider,
      Provider<ManualEntryStateMachine> manualEntryStateMachineProvider) {
    return new PaymentCollectionModule_ProvidePaymentCollectionStateMachine$paymentcollection_releaseFactory(eventDelegateProvider, eventLoggersProvider, timerProvider, motoTransactionsEnabledProvider, manualEntryStateMachineProvider);
  }

  public static PaymentCollectionStateMachine providePaymentCollectionStateMachine$paymentcollection_release(
      PaymentCollectionEventDelegate eventDelegate, EventLoggers eventLoggers,
      PaymentCollectionStateTimer timer, boolean motoTransactionsEnabled,
      ManualEntryStateMachine manualEntryStateMachine) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers receive a non-null state machine or an exception.
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.providePaymentCollectionStateMachine$paymentcollection_release(eventDelegate, eventLoggers, timer, motoTransactionsEnabled, manualEntryStateMachine));
  }
}
