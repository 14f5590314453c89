/*
 * Builds a DeviceUuidProvider for Dagger by passing the CommonModule its provideDeviceUuidProvider
 * inputs: a Context, a CoroutineDispatcher and BuildValues, each read from its own Provider. The
 * static create and provideDeviceUuidProvider methods let callers build the factory, or the value
 * itself, without going through get.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import android.content.Context;

import com.stripe.core.device.BuildValues;
import com.stripe.stripeterminal.internal.common.deviceinfo.DeviceUuidProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Lists the ForApplication and IO qualifiers that tag the injected Context and dispatcher
 * bindings.
 */
@QualifierMetadata({"com.stripe.jvmcore.dagger.ForApplication", "com.stripe.jvmcore.dagger.IO"})
@DaggerGenerated
@ScopeMetadata("dagger.Reusable")
public final class CommonModule_ProvideDeviceUuidProviderFactory implements Factory<DeviceUuidProvider> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<BuildValues> buildValuesProvider;

  public CommonModule_ProvideDeviceUuidProviderFactory(CommonModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<BuildValues> buildValuesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioProvider = ioProvider;
    this.buildValuesProvider = buildValuesProvider;
  }

  @Override
  public DeviceUuidProvider get() {
    // Each call reads all three providers again and asks the module for a new result, because this
    // class caches nothing.
    return provideDeviceUuidProvider(module, contextProvider.get(), ioProvider.get(), buildValuesProvider.get());
  }

  public static CommonModule_ProvideDeviceUuidProviderFactory create(CommonModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<BuildValues> buildValuesProvider) {
    return new CommonModule_ProvideDeviceUuidProviderFactory(module, contextProvider, ioProvider, buildValuesProvider);
  }

  public static DeviceUuidProvider provideDeviceUuidProvider(CommonModule instance,
      Context context, CoroutineDispatcher io, BuildValues buildValues) {
    // Throws if the module method returns null, so callers never get a null DeviceUuidProvider
    // from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceUuidProvider(context, io, buildValues));
  }
}
