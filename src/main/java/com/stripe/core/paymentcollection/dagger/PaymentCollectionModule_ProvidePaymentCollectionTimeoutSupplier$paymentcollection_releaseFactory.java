/*
 * Provides the PaymentCollectionTimeoutSupplier, which the module builds with no inputs. With no
 * providers to store, create returns one shared factory from a holder class, and get simply calls
 * the static provide method.
 */
package com.stripe.core.paymentcollection.dagger;

import com.stripe.core.paymentcollection.PaymentCollectionTimeoutSupplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Reusable scope lets the container reuse the supplier across requests, which fits because no
 * input can differ between calls.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentCollectionModule_ProvidePaymentCollectionTimeoutSupplier$paymentcollection_releaseFactory implements Factory<PaymentCollectionTimeoutSupplier> {
  @Override
  public PaymentCollectionTimeoutSupplier get() {
    return providePaymentCollectionTimeoutSupplier$paymentcollection_release();
  }

  public static PaymentCollectionModule_ProvidePaymentCollectionTimeoutSupplier$paymentcollection_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentCollectionTimeoutSupplier providePaymentCollectionTimeoutSupplier$paymentcollection_release(
      ) {
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.providePaymentCollectionTimeoutSupplier$paymentcollection_release());
  }

  // The JVM initializes this holder once, on first access, so every create call returns the same
  // factory without explicit locking.
  private static final class InstanceHolder {
    private static final PaymentCollectionModule_ProvidePaymentCollectionTimeoutSupplier$paymentcollection_releaseFactory INSTANCE = new PaymentCollectionModule_ProvidePaymentCollectionTimeoutSupplier$paymentcollection_releaseFactory();
  }
}
