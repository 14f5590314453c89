/*
 * Builds the PaymentCollectionCoordinator through its constructor from fourteen providers. They
 * cover the payment collector, a coroutine scope, settings, transaction and transaction-log
 * repositories, event loggers, device info, stored preferences, a language list, a context factory
 * and four Boolean flags. get() resolves ten of them to instances but passes the four flag
 * providers through unresolved, so the coordinator reads each flag only when it asks. newInstance
 * mirrors that split, and create only wraps the providers. The Singleton scope metadata marks one
 * coordinator per graph; this class adds no caching of its own.
 */
package com.stripe.core.paymentcollection;

import com.stripe.core.hardware.paymentcollection.PaymentCollector;
import com.stripe.core.paymentcollection.metrics.EventLoggers;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionRepository;
import com.stripe.core.transactionlog.TransactionLogRepository;
import com.stripe.jvmcore.device.PlatformDeviceInfo;
import com.stripe.jvmcore.storage.SharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Several dependencies share a type, most plainly the four Boolean flags, so these qualifiers are
 * what let the graph tell them apart.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.stripe.jvmcore.dagger.PaymentCollection",
    "com.stripe.jvmcore.dagger.SupportedLanguageList",
    "com.stripe.core.featureflag.dagger.ApplicationSelectionInQuickChipEnabled",
    "com.stripe.core.featureflag.dagger.EnableMagStripePin",
    "com.stripe.core.featureflag.dagger.DisablePredip",
    "com.stripe.core.featureflag.dagger.EnableNewIncrementalAuthUi"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentCollectionCoordinator_Factory implements Factory<PaymentCollectionCoordinator> {
  private final Provider<PaymentCollector> paymentCollectorProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // A plain List<String> could collide with other string lists in the graph; a qualifier selects
  // the intended one.
  private final Provider<List<String>> supportedLanguagesProvider;

  private final Provider<EventLoggers> eventLoggersProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<TransactionLogRepository> transactionLogRepositoryProvider;

  // Supplies the interface that the coordinator uses to build PaymentCollectionContext objects.
  // The _Impl class below implements that interface over the context factory.
  private final Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> paymentCollectionContextFactoryProvider;

  private final Provider<PlatformDeviceInfo> platformDeviceInfoProvider;

  // Held as a provider and passed on unresolved, like the other three Boolean flags. Building the
  // coordinator therefore never evaluates a flag, and each later read may return a different value
  // if the provider computes it anew.
  private final Provider<Boolean> applicationSelectionInQuickChipEnabledProvider;

  private final Provider<Boolean> enablesMagStripePinProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<Boolean> disablePredipProvider;

  private final Provider<Boolean> enableNewIncrementalAuthUiProvider;

  // Only stores the providers; no dependency is created until get() runs.
  public PaymentCollectionCoordinator_Factory(Provider<PaymentCollector> paymentCollectorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<List<String>> supportedLanguagesProvider,
      Provider<EventLoggers> eventLoggersProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<TransactionLogRepository> transactionLogRepositoryProvider,
      Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> paymentCollectionContextFactoryProvider,
      Provider<PlatformDeviceInfo> platformDeviceInfoProvider,
      Provider<Boolean> applicationSelectionInQuickChipEnabledProvider,
      Provider<Boolean> enablesMagStripePinProvider, Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Boolean> disablePredipProvider,
      Provider<Boolean> enableNewIncrementalAuthUiProvider) {
    this.paymentCollectorProvider = paymentCollectorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.supportedLanguagesProvider = supportedLanguagesProvider;
    this.eventLoggersProvider = eventLoggersProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.transactionLogRepositoryProvider = transactionLogRepositoryProvider;
    this.paymentCollectionContextFactoryProvider = paymentCollectionContextFactoryProvider;
    this.platformDeviceInfoProvider = platformDeviceInfoProvider;
    this.applicationSelectionInQuickChipEnabledProvider = applicationSelectionInQuickChipEnabledProvider;
    this.enablesMagStripePinProvider = enablesMagStripePinProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.disablePredipProvider = disablePredipProvider;
    this.enableNewIncrementalAuthUiProvider = enableNewIncrementalAuthUiProvider;
  }

  @Override
  public PaymentCollectionCoordinator get() {
    // The ten non-flag providers are called here in parameter order, sharedPrefs last among them.
    // The four flag providers are passed as objects, so a flag whose value is not ready at
    // injection time is not read until the coordinator asks for it.
    return newInstance(paymentCollectorProvider.get(), coroutineScopeProvider.get(), settingsRepositoryProvider.get(), supportedLanguagesProvider.get(), eventLoggersProvider.get(), transactionRepositoryProvider.get(), transactionLogRepositoryProvider.get(), paymentCollectionContextFactoryProvider.get(), platformDeviceInfoProvider.get(), applicationSelectionInQuickChipEnabledProvider, enablesMagStripePinProvider, sharedPrefsProvider.get(), disablePredipProvider, enableNewIncrementalAuthUiProvider);
  }

  // Wraps the fourteen providers in a new factory without resolving any of them.
  public static PaymentCollectionCoordinator_Factory create(
      Provider<PaymentCollector> paymentCollectorProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<List<String>> supportedLanguagesProvider,
      Provider<EventLoggers> eventLoggersProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<TransactionLogRepository> transactionLogRepositoryProvider,
      Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> paymentCollectionContextFactoryProvider,
      Provider<PlatformDeviceInfo> platformDeviceInfoProvider,
      Provider<Boolean> applicationSelectionInQuickChipEnabledProvider,
      Provider<Boolean> enablesMagStripePinProvider, Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Boolean> disablePredipProvider,
      Provider<Boolean> enableNewIncrementalAuthUiProvider) {
    return new PaymentCollectionCoordinator_Factory(paymentCollectorProvider, coroutineScopeProvider, settingsRepositoryProvider, supportedLanguagesProvider, eventLoggersProvider, transactionRepositoryProvider, transactionLogRepositoryProvider, paymentCollectionContextFactoryProvider, platformDeviceInfoProvider, applicationSelectionInQuickChipEnabledProvider, enablesMagStripePinProvider, sharedPrefsProvider, disablePredipProvider, enableNewIncrementalAuthUiProvider);
  }

  // Public so a coordinator can be built from chosen instances and flag providers outside the
  // graph. Argument order must match the constructor exactly.
  // applicationSelectionInQuickChipEnabledProvider and enablesMagStripePinProvider are adjacent
  // Provider<Boolean> parameters, so swapping them compiles without error and silently exchanges
  // the flags.
  public static PaymentCollectionCoordinator newInstance(PaymentCollector paymentCollector,
      CoroutineScope coroutineScope, SettingsRepository settingsRepository,
      List<String> supportedLanguages, EventLoggers eventLoggers,
      TransactionRepository transactionRepository,
      TransactionLogRepository transactionLogRepository,
      PaymentCollectionCoordinator.PaymentCollectionContext.Factory paymentCollectionContextFactory,
      PlatformDeviceInfo platformDeviceInfo,
      Provider<Boolean> applicationSelectionInQuickChipEnabledProvider,
      Provider<Boolean> enablesMagStripePinProvider, SharedPrefs sharedPrefs,
      Provider<Boolean> disablePredipProvider,
      Provider<Boolean> enableNewIncrementalAuthUiProvider) {
    return new PaymentCollectionCoordinator(paymentCollector, coroutineScope, settingsRepository, supportedLanguages, eventLoggers, transactionRepository, transactionLogRepository, paymentCollectionContextFactory, platformDeviceInfo, applicationSelectionInQuickChipEnabledProvider, enablesMagStripePinProvider, sharedPrefs, disablePredipProvider, enableNewIncrementalAuthUiProvider);
  }
}
