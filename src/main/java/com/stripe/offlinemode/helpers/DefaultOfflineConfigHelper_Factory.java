/*
 * Builds DefaultOfflineConfigHelper objects for dependency injection. It holds five providers, and
 * each get() call pulls one value from every provider and passes them to the helper's constructor
 * in a fixed order. create wraps a set of providers in a new factory, while newInstance builds
 * straight from values that are already resolved, so callers that hold those values skip the
 * providers entirely.
 */
package com.stripe.offlinemode.helpers;

import com.stripe.core.transaction.SettingsRepository;
import com.stripe.jvmcore.device.ActiveLocationConfigRepository;
import com.stripe.offlinemode.storage.OfflineRepository;
import com.stripe.stripeterminal.internal.common.Adapter;
import com.stripe.stripeterminal.internal.common.callable.ProxyOfflineListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded in the metadata, so nothing here limits the helper to a single instance,
 * and each get() builds a new one.
 */
@ScopeMetadata
@QualifierMetadata("com.stripe.jvmcore.dagger.Offline")
@DaggerGenerated
public final class DefaultOfflineConfigHelper_Factory implements Factory<DefaultOfflineConfigHelper> {
  /**
   * The fields hold providers rather than values, so each dependency is looked up when get() runs,
   * not when the factory is constructed.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<ProxyOfflineListener> proxyOfflineListenerProvider;

  private final Provider<ActiveLocationConfigRepository> activeLocationConfigRepositoryProvider;

  private final Provider<Adapter> adapterProvider;

  public DefaultOfflineConfigHelper_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<ProxyOfflineListener> proxyOfflineListenerProvider,
      Provider<ActiveLocationConfigRepository> activeLocationConfigRepositoryProvider,
      Provider<Adapter> adapterProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.proxyOfflineListenerProvider = proxyOfflineListenerProvider;
    this.activeLocationConfigRepositoryProvider = activeLocationConfigRepositoryProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public DefaultOfflineConfigHelper get() {
    // Every provider is resolved on each call, in the order settings, offline repository,
    // listener, location config, adapter. Any provider that is not scoped therefore hands a fresh
    // dependency to each new helper.
    return newInstance(settingsRepositoryProvider.get(), offlineRepositoryProvider.get(), proxyOfflineListenerProvider.get(), activeLocationConfigRepositoryProvider.get(), adapterProvider.get());
  }

  public static DefaultOfflineConfigHelper_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<ProxyOfflineListener> proxyOfflineListenerProvider,
      Provider<ActiveLocationConfigRepository> activeLocationConfigRepositoryProvider,
      Provider<Adapter> adapterProvider) {
    return new DefaultOfflineConfigHelper_Factory(settingsRepositoryProvider, offlineRepositoryProvider, proxyOfflineListenerProvider, activeLocationConfigRepositoryProvider, adapterProvider);
  }

  /**
   * Arguments pass straight through by position, so reordering the helper's constructor parameters
   * means changing this call and get() together.
   */
  public static DefaultOfflineConfigHelper newInstance(SettingsRepository settingsRepository,
      OfflineRepository offlineRepository, ProxyOfflineListener proxyOfflineListener,
      ActiveLocationConfigRepository activeLocationConfigRepository, Adapter adapter) {
    return new DefaultOfflineConfigHelper(settingsRepository, offlineRepository, proxyOfflineListener, activeLocationConfigRepository, adapter);
  }
}
