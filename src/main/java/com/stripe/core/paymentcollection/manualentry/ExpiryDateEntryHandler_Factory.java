/*
 * Creates ExpiryDateEntryHandler instances, each given a PaymentCollectionEventDelegate through
 * its constructor. create stores the delegate provider. get resolves it on each call and passes it
 * to newInstance, the direct constructor call.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so every request for this handler yields a new instance, as with the CVV
 * handler.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpiryDateEntryHandler_Factory implements Factory<ExpiryDateEntryHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public ExpiryDateEntryHandler_Factory(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public ExpiryDateEntryHandler get() {
    return newInstance(eventDelegateProvider.get());
  }

  public static ExpiryDateEntryHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new ExpiryDateEntryHandler_Factory(eventDelegateProvider);
  }

  public static ExpiryDateEntryHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new ExpiryDateEntryHandler(eventDelegate);
  }
}
