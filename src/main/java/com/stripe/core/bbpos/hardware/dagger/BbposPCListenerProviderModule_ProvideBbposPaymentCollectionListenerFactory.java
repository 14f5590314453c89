/*
 * Supplies a BbposPaymentCollectionListener for injection by passing eleven dependencies to
 * BbposPCListenerProviderModule.INSTANCE. The constructor or create stores one Provider per
 * dependency. Each get() then resolves six dependencies at once, wraps the two event receivers in
 * Lazy handles, and passes the reader and debug-flag providers through unchanged. It delegates to
 * the static provideBbposPaymentCollectionListener. Nothing is cached in this class, so every
 * get() asks the module again; the Singleton scope is only recorded as annotation metadata here.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener;
import com.stripe.core.bbpos.hardware.BbposReaderInfoFactory;
import com.stripe.core.bbpos.hardware.CardRemovalChecker;
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter;
import com.stripe.core.hardware.Reader;
import com.stripe.core.hardware.paymentcollection.ManualEntryEventReceiver;
import com.stripe.core.hardware.paymentcollection.PaymentEventReceiver;
import com.stripe.core.hardware.status.ReaderStatusListener;
import com.stripe.jvmcore.hardware.emv.ConfigurationListener;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier string names the annotation that tells the Boolean debug flag apart from other
 * Boolean bindings. The scope string marks the binding as a singleton, but get() below does not
 * enforce it.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.stripe.core.featureflag.dagger.DebugLogsShouldBeSentToSplunk"
})
@ScopeMetadata("javax.inject.Singleton")
public final class BbposPCListenerProviderModule_ProvideBbposPaymentCollectionListenerFactory implements Factory<BbposPaymentCollectionListener> {
  private final Provider<PaymentEventReceiver> paymentEventReceiverProvider;

  private final Provider<ManualEntryEventReceiver> manualEntryEventReceiverProvider;

  private final Provider<ConfigurationListener> configurationListenerProvider;

  private final Provider<ReaderStatusListener> readerStatusListenerProvider;

  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  private final Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider;

  private final Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider;

  private final Provider<CardRemovalChecker> cardRemovalCheckerProvider;

  // The connected reader stays a Provider all the way through, so it is not looked up when the
  // listener is built but whenever the receiver calls it.
  private final Provider<Reader> connectedReaderProvider;

  // Also forwarded as a Provider rather than a Boolean, so the flag is not read here and the
  // receiver can read its value at any later time.
  private final Provider<Boolean> debugLogsShouldBeSentToSplunkProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  // Providers are stored exactly as given, with no checks. A missing or failing binding only
  // surfaces when get() resolves it.
  public BbposPCListenerProviderModule_ProvideBbposPaymentCollectionListenerFactory(
      Provider<PaymentEventReceiver> paymentEventReceiverProvider,
      Provider<ManualEntryEventReceiver> manualEntryEventReceiverProvider,
      Provider<ConfigurationListener> configurationListenerProvider,
      Provider<ReaderStatusListener> readerStatusListenerProvider,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider,
      Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider,
      Provider<CardRemovalChecker> cardRemovalCheckerProvider,
      Provider<Reader> connectedReaderProvider,
      Provider<Boolean> debugLogsShouldBeSentToSplunkProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.paymentEventReceiverProvider = paymentEventReceiverProvider;
    this.manualEntryEventReceiverProvider = manualEntryEventReceiverProvider;
    this.configurationListenerProvider = configurationListenerProvider;
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    this.bbposReaderInfoFactoryProvider = bbposReaderInfoFactoryProvider;
    this.discoveryFilterProvider = discoveryFilterProvider;
    this.cardRemovalCheckerProvider = cardRemovalCheckerProvider;
    this.connectedReaderProvider = connectedReaderProvider;
    this.debugLogsShouldBeSentToSplunkProvider = debugLogsShouldBeSentToSplunkProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public BbposPaymentCollectionListener get() {
    // Arguments must stay in the static method's parameter order. DoubleCheck.lazy means each
    // receiver's provider runs at most once, on the first Lazy.get(), and that instance is
    // returned afterwards. The configuration listener, status listener, health logger builder,
    // reader info factory, discovery filter and card removal checker are resolved now, left to
    // right, before the module is called. The logger factory is also resolved now, last.
    return provideBbposPaymentCollectionListener(DoubleCheck.lazy(paymentEventReceiverProvider), DoubleCheck.lazy(manualEntryEventReceiverProvider), configurationListenerProvider.get(), readerStatusListenerProvider.get(), healthLoggerBuilderProvider.get(), bbposReaderInfoFactoryProvider.get(), discoveryFilterProvider.get(), cardRemovalCheckerProvider.get(), connectedReaderProvider, debugLogsShouldBeSentToSplunkProvider, loggerFactoryProvider.get());
  }

  // Static counterpart of the constructor, giving the same result as calling new with these eleven
  // providers in this order.
  public static BbposPCListenerProviderModule_ProvideBbposPaymentCollectionListenerFactory create(
      Provider<PaymentEventReceiver> paymentEventReceiverProvider,
      Provider<ManualEntryEventReceiver> manualEntryEventReceiverProvider,
      Provider<ConfigurationListener> configurationListenerProvider,
      Provider<ReaderStatusListener> readerStatusListenerProvider,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider,
      Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider,
      Provider<CardRemovalChecker> cardRemovalCheckerProvider,
      Provider<Reader> connectedReaderProvider,
      Provider<Boolean> debugLogsShouldBeSentToSplunkProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new BbposPCListenerProviderModule_ProvideBbposPaymentCollectionListenerFactory(paymentEventReceiverProvider, manualEntryEventReceiverProvider, configurationListenerProvider, readerStatusListenerProvider, healthLoggerBuilderProvider, bbposReaderInfoFactoryProvider, discoveryFilterProvider, cardRemovalCheckerProvider, connectedReaderProvider, debugLogsShouldBeSentToSplunkProvider, loggerFactoryProvider);
  }

  // Takes values already resolved, so it can be called without a factory instance; the parameter
  // order mirrors the module method it forwards to.
  public static BbposPaymentCollectionListener provideBbposPaymentCollectionListener(
      Lazy<PaymentEventReceiver> paymentEventReceiver,
      Lazy<ManualEntryEventReceiver> manualEntryEventReceiver,
      ConfigurationListener configurationListener, ReaderStatusListener readerStatusListener,
      HealthLoggerBuilder healthLoggerBuilder, BbposReaderInfoFactory bbposReaderInfoFactory,
      BbposBluetoothDiscoveryFilter discoveryFilter, CardRemovalChecker cardRemovalChecker,
      Provider<Reader> connectedReaderProvider,
      Provider<Boolean> debugLogsShouldBeSentToSplunkProvider, LoggerFactory loggerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out a null listener.
    return Preconditions.checkNotNullFromProvides(BbposPCListenerProviderModule.INSTANCE.provideBbposPaymentCollectionListener(paymentEventReceiver, manualEntryEventReceiver, configurationListener, readerStatusListener, healthLoggerBuilder, bbposReaderInfoFactory, discoveryFilter, cardRemovalChecker, connectedReaderProvider, debugLogsShouldBeSentToSplunkProvider, loggerFactory));
  }
}
