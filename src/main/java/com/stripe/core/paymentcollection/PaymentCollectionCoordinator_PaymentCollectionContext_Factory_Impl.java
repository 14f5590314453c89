/*
 * Adapts PaymentCollectionCoordinator_PaymentCollectionContext_Factory to the
 * PaymentCollectionContext.Factory interface that the coordinator depends on. create() forwards
 * its three arguments to the delegate's get(), which adds the injected state machine. The static
 * methods wrap one adapter in an InstanceFactory, so a provider built here always returns that
 * same adapter object.
 */
package com.stripe.core.paymentcollection;

import com.stripe.core.hardware.paymentcollection.TransactionType;
import com.stripe.jvmcore.currency.Amount;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl implements PaymentCollectionCoordinator.PaymentCollectionContext.Factory {
  private final PaymentCollectionCoordinator_PaymentCollectionContext_Factory delegateFactory;

  // Package-private, so code outside this package obtains the adapter only through the static
  // methods.
  PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl(
      PaymentCollectionCoordinator_PaymentCollectionContext_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentCollectionCoordinator.PaymentCollectionContext create(
      PaymentCollectionListener listener, Amount amount, TransactionType initialTransactionType) {
    // Passes the three caller values straight through; the delegate adds the state machine, so
    // this layer never touches the graph.
    return delegateFactory.get(listener, amount, initialTransactionType);
  }

  // Returns the javax.inject Provider form of the adapter. Each call wraps a separate new adapter
  // around the given delegate.
  public static Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> create(
      PaymentCollectionCoordinator_PaymentCollectionContext_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl(delegateFactory));
  }

  // Same construction as create above, but typed as dagger.internal.Provider for callers that
  // expect that interface.
  public static dagger.internal.Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> createFactoryProvider(
      PaymentCollectionCoordinator_PaymentCollectionContext_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl(delegateFactory));
  }
}
