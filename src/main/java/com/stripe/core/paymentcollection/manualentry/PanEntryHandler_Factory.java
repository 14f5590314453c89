/*
 * Creates PanEntryHandler instances, each given a PaymentCollectionEventDelegate through its
 * constructor. create stores the delegate provider once. get resolves it on every call and passes
 * it to newInstance, which is the plain constructor call.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded, so the container keeps a single handler; get here still constructs
 * a new one each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PanEntryHandler_Factory implements Factory<PanEntryHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public PanEntryHandler_Factory(Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public PanEntryHandler get() {
    return newInstance(eventDelegateProvider.get());
  }

  public static PanEntryHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new PanEntryHandler_Factory(eventDelegateProvider);
  }

  public static PanEntryHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new PanEntryHandler(eventDelegate);
  }
}
