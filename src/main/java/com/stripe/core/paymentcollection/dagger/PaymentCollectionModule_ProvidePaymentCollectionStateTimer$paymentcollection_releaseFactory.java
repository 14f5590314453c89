/*
 * Supplies the PaymentCollectionStateTimer by handing a coroutine scope, a timeout supplier and a
 * logger factory to the module's provide method. create wires the three providers once. get
 * resolves them on each call and routes through the static provide method, which rejects a null
 * result.
 */
package com.stripe.core.paymentcollection.dagger;

import com.stripe.core.paymentcollection.PaymentCollectionStateTimer;
import com.stripe.core.paymentcollection.PaymentCollectionTimeoutSupplier;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The Singleton scope tells the container to keep one timer, even though this factory builds a new
 * one whenever get runs. The PaymentCollection qualifier is listed as used by this binding or its
 * parameters.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.PaymentCollection")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentCollectionModule_ProvidePaymentCollectionStateTimer$paymentcollection_releaseFactory implements Factory<PaymentCollectionStateTimer> {
  // This provider is resolved on every get, so its own scope decides whether timers share one
  // CoroutineScope.
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PaymentCollectionTimeoutSupplier> timeoutSupplierProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public PaymentCollectionModule_ProvidePaymentCollectionStateTimer$paymentcollection_releaseFactory(
      Provider<CoroutineScope> scopeProvider,
      Provider<PaymentCollectionTimeoutSupplier> timeoutSupplierProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.scopeProvider = scopeProvider;
    this.timeoutSupplierProvider = timeoutSupplierProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public PaymentCollectionStateTimer get() {
    return providePaymentCollectionStateTimer$paymentcollection_release(scopeProvider.get(), timeoutSupplierProvider.get(), loggerFactoryProvider.get());
  }

  public static PaymentCollectionModule_ProvidePaymentCollectionStateTimer$paymentcollection_releaseFactory create(
      Provider<CoroutineScope> scopeProvider,
      Provider<PaymentCollectionTimeoutSupplier> timeoutSupplierProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new PaymentCollectionModule_ProvidePaymentCollectionStateTimer$paymentcollection_releaseFactory(scopeProvider, timeoutSupplierProvider, loggerFactoryProvider);
  }

  public static PaymentCollectionStateTimer providePaymentCollectionStateTimer$paymentcollection_release(
      CoroutineScope scope, PaymentCollectionTimeoutSupplier timeoutSupplier,
      LoggerFactory loggerFactory) {
    // A null from the module raises a NullPointerException here instead of passing into the graph.
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.providePaymentCollectionStateTimer$paymentcollection_release(scope, timeoutSupplier, loggerFactory));
  }
}
