/*
 * Creates ConfigureReaderHandler instances, each given a PaymentCollectionEventDelegate through
 * its constructor. create wires the delegate provider once. get resolves the delegate and passes
 * it to newInstance, a plain constructor call that can be used directly when a delegate is already
 * at hand.
 */
package com.stripe.core.paymentcollection.manualentry;

import com.stripe.core.paymentcollection.PaymentCollectionEventDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded, so the container keeps one handler, while get here builds a new one
 * on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigureReaderHandler_Factory implements Factory<ConfigureReaderHandler> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public ConfigureReaderHandler_Factory(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public ConfigureReaderHandler get() {
    return newInstance(eventDelegateProvider.get());
  }

  public static ConfigureReaderHandler_Factory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new ConfigureReaderHandler_Factory(eventDelegateProvider);
  }

  public static ConfigureReaderHandler newInstance(
      PaymentCollectionEventDelegate eventDelegate) {
    return new ConfigureReaderHandler(eventDelegate);
  }
}
