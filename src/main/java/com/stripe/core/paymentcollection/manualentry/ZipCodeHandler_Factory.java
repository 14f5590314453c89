/*
 * Creates ZipCodeHandler instances, each given a PaymentCollectionEventDelegate through its
 * constructor. create stores the delegate provider once. get resolves it on every call and passes
 * it to newInstance, which simply invokes the constructor.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded, so the container keeps one handler; get on this factory does no
 * caching of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZipCodeHandler_Factory implements Factory<ZipCodeHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public ZipCodeHandler_Factory(Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public ZipCodeHandler get() {
    return newInstance(eventDelegateProvider.get());
  }

  public static ZipCodeHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new ZipCodeHandler_Factory(eventDelegateProvider);
  }

  public static ZipCodeHandler newInstance(PaymentCollectionEventDelegate eventDelegate) {
    return new ZipCodeHandler(eventDelegate);
  }
}
