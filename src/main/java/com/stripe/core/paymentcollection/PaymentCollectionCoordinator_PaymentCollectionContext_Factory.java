/*
 * Builds PaymentCollectionContext objects from three per-call values, a listener, an amount and
 * the initial transaction type, plus a PaymentCollectionStateMachine taken from the graph. It does
 * not implement Factory because its get() needs those caller-supplied arguments. The _Impl class
 * exposes it through the PaymentCollectionContext.Factory interface.
 */
package com.stripe.core.paymentcollection;

import com.stripe.core.hardware.paymentcollection.TransactionType;
import com.stripe.jvmcore.currency.Amount;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentCollectionCoordinator_PaymentCollectionContext_Factory {
  private final Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider;

  public PaymentCollectionCoordinator_PaymentCollectionContext_Factory(
      Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    this.paymentCollectionStateMachineProvider = paymentCollectionStateMachineProvider;
  }

  // The state machine provider is called on every get(), so each context receives whatever that
  // provider returns at that moment.
  public PaymentCollectionCoordinator.PaymentCollectionContext get(
      PaymentCollectionListener listener, Amount amount, TransactionType initialTransactionType) {
    return newInstance(listener, amount, initialTransactionType, paymentCollectionStateMachineProvider.get());
  }

  public static PaymentCollectionCoordinator_PaymentCollectionContext_Factory create(
      Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    return new PaymentCollectionCoordinator_PaymentCollectionContext_Factory(paymentCollectionStateMachineProvider);
  }

  // The caller's three values come first and the injected state machine last, in the context
  // constructor's order.
  public static PaymentCollectionCoordinator.PaymentCollectionContext newInstance(
      PaymentCollectionListener listener, Amount amount, TransactionType initialTransactionType,
      PaymentCollectionStateMachine paymentCollectionStateMachine) {
    return new PaymentCollectionCoordinator.PaymentCollectionContext(listener, amount, initialTransactionType, paymentCollectionStateMachine);
  }
}
