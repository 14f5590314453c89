/*
 * Creates BbposBluetoothAdapter instances for Dagger from 31 dependencies, spanning reader
 * updates, connection management, settings and transaction repositories, Bluetooth bonding and
 * naming, payment collection, and two health loggers. The constructor and create() only store one
 * Provider per dependency. get() resolves every provider and hands the results to newInstance,
 * which calls the BbposBluetoothAdapter constructor directly. All four members pass the same list
 * positionally, so their parameter order must stay aligned with each other and with the adapter's
 * constructor.
 */
package com.stripe.stripeterminal.internal.common.adapter;

import android.bluetooth.BluetoothAdapter;

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener;
import com.stripe.core.bbpos.hardware.DeviceListenerRegistry;
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;
import com.stripe.core.hardware.ReaderInfoController;
import com.stripe.core.hardware.reactive.ReaderInfoRepository;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.updates.ReaderUpdateController;
import com.stripe.core.readerconnection.ConnectionManager;
import com.stripe.core.readerupdate.UpdateClient;
import com.stripe.core.readerupdate.UpdateInstaller;
import com.stripe.core.readerupdate.UpdateManager;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionRepository;
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository;
import com.stripe.jvmcore.hardware.emv.DomesticDebitAidsParser;
import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation;
import com.stripe.jvmcore.terminal.tokenrepositories.SessionTokenRepository;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.BluetoothScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.SingleUpdateScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.UpdatesDomain;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository;
import com.stripe.stripeterminal.internal.common.bluetooth.BluetoothBondStateReceiverManager;
import com.stripe.stripeterminal.internal.common.connectandupdate.ConnectAndUpdateStateMachine;
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.internal.common.storage.BluetoothDeviceNameRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Singleton is metadata only: get() builds a new adapter on every call, so a single shared adapter
 * depends on the component wrapping this factory in a cache. The Transaction qualifier is recorded
 * because one of the injected keys carries it, and the component must bind that key under the same
 * qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.Transaction")
@DaggerGenerated
public final class BbposBluetoothAdapter_Factory implements Factory<BbposBluetoothAdapter> {
  /**
   * Each field holds a Provider rather than a resolved object, so creating the factory
   * instantiates none of the 31 dependencies; resolution waits until get(). Adding a dependency to
   * BbposBluetoothAdapter means adding a field, a constructor parameter, an assignment, a create
   * parameter, a get argument and a newInstance parameter, all in matching positions.
   */
  private final Provider<UpdateClient> updateClientProvider;

  private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

  /**
   * Scheduler is an RxJava 3 scheduler, while the next field is a Kotlin CoroutineScope, so the
   * adapter is handed both an Rx and a coroutine execution context.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<ReactiveConfigurationListener> configListenerProvider;

  private final Provider<ReactiveReaderStatusListener> readerStatusListenerProvider;

  private final Provider<ReactiveReaderUpdateListener> updateListenerProvider;

  private final Provider<UpdateInstaller> updateInstallerProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  private final Provider<ReaderUpdateController> readerUpdateControllerProvider;

  private final Provider<ReaderInfoController> readerInfoControllerProvider;

  private final Provider<ApplicationInformation> applicationInformationProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider;

  private final Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider;

  private final Provider<ProxyResourceRepository> resourceRepositoryProvider;

  private final Provider<DeviceControllerWrapper> deviceControllerProvider;

  /**
   * android.bluetooth.BluetoothAdapter is the platform class. Whatever this provider returns, null
   * included, reaches the adapter's constructor unchanged, because nothing in this factory checks
   * it.
   */
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  /**
   * Its type arguments tie this logger to the connectivity domain with a Bluetooth scope. The
   * logger at the end uses the updates domain with a single-update scope. Since the two differ
   * only in type arguments, they are separate binding keys, and swapping them anywhere in the
   * parameter lists fails to compile.
   */
  private final Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> connectivityHealthLoggerProvider;

  private final Provider<BbposPaymentCollectionListener> deviceListenerProvider;

  private final Provider<DeviceListenerRegistry> deviceListenerRegistryProvider;

  private final Provider<DomesticDebitAidsParser> domesticDebitAidsParserProvider;

  private final Provider<BluetoothDeviceNameRepository> bluetoothDeviceNameRepositoryProvider;

  private final Provider<DisconnectReasonRepository> disconnectReasonRepositoryProvider;

  private final Provider<ReaderInfoRepository> readerInfoRepositoryProvider;

  /**
   * This updates-domain logger is typed to a single-update scope; its generic arguments alone
   * distinguish it from the connectivity logger above.
   */
  private final Provider<HealthLogger<UpdatesDomain, UpdatesDomain.Builder, SingleUpdateScope, SingleUpdateScope.Builder>> singleUpdateHealthLoggerProvider;

  /**
   * The constructor is public so the component can build the factory directly; create() offers the
   * same result as a static call. Parameters arrive in the same order as the fields.
   */
  public BbposBluetoothAdapter_Factory(Provider<UpdateClient> updateClientProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<CoroutineScope> scopeProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      Provider<UpdateInstaller> updateInstallerProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<ReaderUpdateController> readerUpdateControllerProvider,
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ApplicationInformation> applicationInformationProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider,
      Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider,
      Provider<ProxyResourceRepository> resourceRepositoryProvider,
      Provider<DeviceControllerWrapper> deviceControllerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> connectivityHealthLoggerProvider,
      Provider<BbposPaymentCollectionListener> deviceListenerProvider,
      Provider<DeviceListenerRegistry> deviceListenerRegistryProvider,
      Provider<DomesticDebitAidsParser> domesticDebitAidsParserProvider,
      Provider<BluetoothDeviceNameRepository> bluetoothDeviceNameRepositoryProvider,
      Provider<DisconnectReasonRepository> disconnectReasonRepositoryProvider,
      Provider<ReaderInfoRepository> readerInfoRepositoryProvider,
      Provider<HealthLogger<UpdatesDomain, UpdatesDomain.Builder, SingleUpdateScope, SingleUpdateScope.Builder>> singleUpdateHealthLoggerProvider) {
    // These are plain assignments with no null checks, so a missing provider only surfaces as a
    // NullPointerException when get() dereferences it.
    this.updateClientProvider = updateClientProvider;
    this.sessionTokenRepositoryProvider = sessionTokenRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.scopeProvider = scopeProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.configListenerProvider = configListenerProvider;
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.updateListenerProvider = updateListenerProvider;
    this.updateInstallerProvider = updateInstallerProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.bluetoothBondStateReceiverProvider = bluetoothBondStateReceiverProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.readerUpdateControllerProvider = readerUpdateControllerProvider;
    this.readerInfoControllerProvider = readerInfoControllerProvider;
    this.applicationInformationProvider = applicationInformationProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.connectAndUpdateStateMachineProvider = connectAndUpdateStateMachineProvider;
    this.paymentCollectionWrapperProvider = paymentCollectionWrapperProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.connectivityHealthLoggerProvider = connectivityHealthLoggerProvider;
    this.deviceListenerProvider = deviceListenerProvider;
    this.deviceListenerRegistryProvider = deviceListenerRegistryProvider;
    this.domesticDebitAidsParserProvider = domesticDebitAidsParserProvider;
    this.bluetoothDeviceNameRepositoryProvider = bluetoothDeviceNameRepositoryProvider;
    this.disconnectReasonRepositoryProvider = disconnectReasonRepositoryProvider;
    this.readerInfoRepositoryProvider = readerInfoRepositoryProvider;
    this.singleUpdateHealthLoggerProvider = singleUpdateHealthLoggerProvider;
  }

  /**
   * Each call resolves all 31 providers and constructs a fresh BbposBluetoothAdapter; nothing is
   * cached in this method.
   */
  @Override
  public BbposBluetoothAdapter get() {
    // Java evaluates arguments left to right, so providers are resolved in field order, from
    // updateClientProvider through singleUpdateHealthLoggerProvider. If one throws, later
    // providers are not called and no adapter is built. For example, if bluetoothAdapterProvider,
    // the 23rd, throws, the first 22 dependencies have already been obtained and are dropped
    // unless their own providers keep them.
    return newInstance(updateClientProvider.get(), sessionTokenRepositoryProvider.get(), schedulerProvider.get(), scopeProvider.get(), connectionManagerProvider.get(), updateManagerProvider.get(), configListenerProvider.get(), readerStatusListenerProvider.get(), updateListenerProvider.get(), updateInstallerProvider.get(), statusManagerProvider.get(), settingsRepositoryProvider.get(), bluetoothBondStateReceiverProvider.get(), featureFlagsRepositoryProvider.get(), readerUpdateControllerProvider.get(), readerInfoControllerProvider.get(), applicationInformationProvider.get(), transactionRepositoryProvider.get(), connectAndUpdateStateMachineProvider.get(), paymentCollectionWrapperProvider.get(), resourceRepositoryProvider.get(), deviceControllerProvider.get(), bluetoothAdapterProvider.get(), connectivityHealthLoggerProvider.get(), deviceListenerProvider.get(), deviceListenerRegistryProvider.get(), domesticDebitAidsParserProvider.get(), bluetoothDeviceNameRepositoryProvider.get(), disconnectReasonRepositoryProvider.get(), readerInfoRepositoryProvider.get(), singleUpdateHealthLoggerProvider.get());
  }

  /**
   * The static entry point forwards the same 31 providers in the same order to the constructor and
   * adds no logic of its own.
   */
  public static BbposBluetoothAdapter_Factory create(Provider<UpdateClient> updateClientProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<CoroutineScope> scopeProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      Provider<UpdateInstaller> updateInstallerProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<ReaderUpdateController> readerUpdateControllerProvider,
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ApplicationInformation> applicationInformationProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider,
      Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider,
      Provider<ProxyResourceRepository> resourceRepositoryProvider,
      Provider<DeviceControllerWrapper> deviceControllerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> connectivityHealthLoggerProvider,
      Provider<BbposPaymentCollectionListener> deviceListenerProvider,
      Provider<DeviceListenerRegistry> deviceListenerRegistryProvider,
      Provider<DomesticDebitAidsParser> domesticDebitAidsParserProvider,
      Provider<BluetoothDeviceNameRepository> bluetoothDeviceNameRepositoryProvider,
      Provider<DisconnectReasonRepository> disconnectReasonRepositoryProvider,
      Provider<ReaderInfoRepository> readerInfoRepositoryProvider,
      Provider<HealthLogger<UpdatesDomain, UpdatesDomain.Builder, SingleUpdateScope, SingleUpdateScope.Builder>> singleUpdateHealthLoggerProvider) {
    // Each provider goes to the constructor parameter of the same name and position, so this list
    // must change whenever the constructor's does.
    return new BbposBluetoothAdapter_Factory(updateClientProvider, sessionTokenRepositoryProvider, schedulerProvider, scopeProvider, connectionManagerProvider, updateManagerProvider, configListenerProvider, readerStatusListenerProvider, updateListenerProvider, updateInstallerProvider, statusManagerProvider, settingsRepositoryProvider, bluetoothBondStateReceiverProvider, featureFlagsRepositoryProvider, readerUpdateControllerProvider, readerInfoControllerProvider, applicationInformationProvider, transactionRepositoryProvider, connectAndUpdateStateMachineProvider, paymentCollectionWrapperProvider, resourceRepositoryProvider, deviceControllerProvider, bluetoothAdapterProvider, connectivityHealthLoggerProvider, deviceListenerProvider, deviceListenerRegistryProvider, domesticDebitAidsParserProvider, bluetoothDeviceNameRepositoryProvider, disconnectReasonRepositoryProvider, readerInfoRepositoryProvider, singleUpdateHealthLoggerProvider);
  }

  /**
   * Takes resolved values rather than providers, so an adapter can be built from objects already
   * in hand without wrapping each in a Provider. Its parameter order mirrors
   * BbposBluetoothAdapter's constructor.
   */
  public static BbposBluetoothAdapter newInstance(UpdateClient updateClient,
      SessionTokenRepository sessionTokenRepository, Scheduler scheduler, CoroutineScope scope,
      ConnectionManager connectionManager, UpdateManager updateManager,
      ReactiveConfigurationListener configListener,
      ReactiveReaderStatusListener readerStatusListener,
      ReactiveReaderUpdateListener updateListener, UpdateInstaller updateInstaller,
      TerminalStatusManager statusManager, SettingsRepository settingsRepository,
      BluetoothBondStateReceiverManager bluetoothBondStateReceiverManager,
      FeatureFlagsRepository featureFlagsRepository,
      ReaderUpdateController readerUpdateController, ReaderInfoController readerInfoController,
      ApplicationInformation applicationInformation, TransactionRepository transactionRepository,
      ConnectAndUpdateStateMachine connectAndUpdateStateMachine,
      PaymentCollectionCoordinatorWrapper paymentCollectionWrapper,
      ProxyResourceRepository resourceRepository, DeviceControllerWrapper deviceController,
      BluetoothAdapter bluetoothAdapter,
      HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder> connectivityHealthLogger,
      BbposPaymentCollectionListener deviceListener, DeviceListenerRegistry deviceListenerRegistry,
      DomesticDebitAidsParser domesticDebitAidsParser,
      BluetoothDeviceNameRepository bluetoothDeviceNameRepository,
      DisconnectReasonRepository disconnectReasonRepository,
      ReaderInfoRepository readerInfoRepository,
      HealthLogger<UpdatesDomain, UpdatesDomain.Builder, SingleUpdateScope, SingleUpdateScope.Builder> singleUpdateHealthLogger) {
    // This is a direct constructor call: the adapter receives exactly the objects passed in, with
    // no null checks, copying or wrapping by this factory.
    return new BbposBluetoothAdapter(updateClient, sessionTokenRepository, scheduler, scope, connectionManager, updateManager, configListener, readerStatusListener, updateListener, updateInstaller, statusManager, settingsRepository, bluetoothBondStateReceiverManager, featureFlagsRepository, readerUpdateController, readerInfoController, applicationInformation, transactionRepository, connectAndUpdateStateMachine, paymentCollectionWrapper, resourceRepository, deviceController, bluetoothAdapter, connectivityHealthLogger, deviceListener, deviceListenerRegistry, domesticDebitAidsParser, bluetoothDeviceNameRepository, disconnectReasonRepository, readerInfoRepository, singleUpdateHealthLogger);
  }
}
