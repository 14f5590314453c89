/*
 * Builds a DeviceListenerWrapper from three listeners (reader status, configuration and signed
 * data), a reader info factory, a Bluetooth discovery filter, a serial port state machine logger,
 * a logger factory and a qualified Boolean flag. get() resolves seven providers at once but
 * forwards the flag's Provider itself to the BbposManagementModule singleton, and the module's
 * result must be non-null. The scope metadata marks the binding singleton, yet the factory holds
 * no instance between calls.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.BbposReaderInfoFactory;
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper;
import com.stripe.core.bbpos.hardware.discovery.BbposBluetoothDiscoveryFilter;
import com.stripe.core.hardware.management.SignedDataListener;
import com.stripe.core.hardware.status.ReaderStatusListener;
import com.stripe.jvmcore.hardware.emv.ConfigurationListener;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;
import com.stripe.spos.serialportobservability.SerialPortStateMachineLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.core.featureflag.dagger.DebugLogsShouldBeSentToSplunk")
@DaggerGenerated
public final class BbposManagementModule_ProvideManagementListenerFactory implements Factory<DeviceListenerWrapper> {
  /**
   * Each field holds an unresolved provider; constructing this factory only stores references, and
   * nothing is built until get() runs.
   */
  private final Provider<ReaderStatusListener> readerStatusListenerProvider;

  private final Provider<ConfigurationListener> configurationListenerProvider;

  private final Provider<SignedDataListener> signedDataListenerProvider;

  private final Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider;

  private final Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider;

  /**
   * Qualified Boolean provider, matching the qualifier metadata on the class; it is the only
   * dependency passed on still wrapped, so the flag is not read when this factory's get() runs but
   * only when the module calls get() on it.
   */
  private final Provider<Boolean> debugLogsShouldBeSentToSplunkProvider;

  private final Provider<SerialPortStateMachineLogger> serialPortStateMachineLoggerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public BbposManagementModule_ProvideManagementListenerFactory(
      Provider<ReaderStatusListener> readerStatusListenerProvider,
      Provider<ConfigurationListener> configurationListenerProvider,
      Provider<SignedDataListener> signedDataListenerProvider,
      Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider,
      Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider,
      Provider<Boolean> debugLogsShouldBeSentToSplunkProvider,
      Provider<SerialPortStateMachineLogger> serialPortStateMachineLoggerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.configurationListenerProvider = configurationListenerProvider;
    this.signedDataListenerProvider = signedDataListenerProvider;
    this.bbposReaderInfoFactoryProvider = bbposReaderInfoFactoryProvider;
    this.discoveryFilterProvider = discoveryFilterProvider;
    this.debugLogsShouldBeSentToSplunkProvider = debugLogsShouldBeSentToSplunkProvider;
    this.serialPortStateMachineLoggerProvider = serialPortStateMachineLoggerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public DeviceListenerWrapper get() {
    // Seven providers are resolved left to right, so a throwing provider stops the later ones from
    // being asked; the flag provider goes through as is, so its value is not fixed at this point.
    return provideManagementListener(readerStatusListenerProvider.get(), configurationListenerProvider.get(), signedDataListenerProvider.get(), bbposReaderInfoFactoryProvider.get(), discoveryFilterProvider.get(), debugLogsShouldBeSentToSplunkProvider, serialPortStateMachineLoggerProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order; since each parameter has a
   * different Provider type argument, a misordered pair does not compile.
   */
  public static BbposManagementModule_ProvideManagementListenerFactory create(
      Provider<ReaderStatusListener> readerStatusListenerProvider,
      Provider<ConfigurationListener> configurationListenerProvider,
      Provider<SignedDataListener> signedDataListenerProvider,
      Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider,
      Provider<BbposBluetoothDiscoveryFilter> discoveryFilterProvider,
      Provider<Boolean> debugLogsShouldBeSentToSplunkProvider,
      Provider<SerialPortStateMachineLogger> serialPortStateMachineLoggerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new BbposManagementModule_ProvideManagementListenerFactory(readerStatusListenerProvider, configurationListenerProvider, signedDataListenerProvider, bbposReaderInfoFactoryProvider, discoveryFilterProvider, debugLogsShouldBeSentToSplunkProvider, serialPortStateMachineLoggerProvider, loggerFactoryProvider);
  }

  /**
   * Direct entry for callers that already hold resolved collaborators, though the flag still
   * arrives as a Provider; a null from the module makes checkNotNullFromProvides throw
   * NullPointerException.
   */
  public static DeviceListenerWrapper provideManagementListener(
      ReaderStatusListener readerStatusListener, ConfigurationListener configurationListener,
      SignedDataListener signedDataListener, BbposReaderInfoFactory bbposReaderInfoFactory,
      BbposBluetoothDiscoveryFilter discoveryFilter,
      Provider<Boolean> debugLogsShouldBeSentToSplunk,
      SerialPortStateMachineLogger serialPortStateMachineLogger, LoggerFactory loggerFactory) {
    return Preconditions.checkNotNullFromProvides(BbposManagementModule.INSTANCE.provideManagementListener(readerStatusListener, configurationListener, signedDataListener, bbposReaderInfoFactory, discoveryFilter, debugLogsShouldBeSentToSplunk, serialPortStateMachineLogger, loggerFactory));
  }
}
