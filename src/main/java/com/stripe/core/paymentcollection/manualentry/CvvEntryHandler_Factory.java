/*
 * Creates CvvEntryHandler instances, each given a PaymentCollectionEventDelegate through its
 * constructor. create stores the delegate provider. get resolves it and passes it to newInstance,
 * the plain constructor call.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, unlike most handlers here, so every request for this handler produces a
 * new instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CvvEntryHandler_Factory implements Factory<CvvEntryHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public CvvEntryHandler_Factory(Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public CvvEntryHandler get() {
    return newInstance(eventDelegateProvider.get());
  }

  public static CvvEntryHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new CvvEntryHandler_Factory(eventDelegateProvider);
  }

  public static CvvEntryHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new CvvEntryHandler(eventDelegate);
  }
}
