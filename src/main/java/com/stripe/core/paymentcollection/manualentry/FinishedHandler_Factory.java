/*
 * Creates FinishedHandler instances, each given a PaymentCollectionEventDelegate through its
 * constructor. create stores the delegate provider once. get resolves it on every call and
 * forwards it to newInstance, which just calls the constructor.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded, so the container keeps one handler; this factory alone builds a new
 * one per get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinishedHandler_Factory implements Factory<FinishedHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public FinishedHandler_Factory(Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public FinishedHandler get() {
    return newInstance(eventDelegateProvider.get());
  }

  public static FinishedHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new FinishedHandler_Factory(eventDelegateProvider);
  }

  public static FinishedHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new FinishedHandler(eventDelegate);
  }
}
