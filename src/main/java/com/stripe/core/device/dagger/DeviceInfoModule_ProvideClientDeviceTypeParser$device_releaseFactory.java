/*
 * Supplies a ClientDeviceTypeParser built by the DeviceInfoModule singleton from a BuildValues
 * resolved through its Provider. The type it produces is the input that the ClientDeviceType
 * factory takes.
 */
package com.stripe.core.device.dagger;

import com.stripe.core.device.BuildValues;
import com.stripe.core.device.ClientDeviceTypeParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The dagger.Reusable scope allows the graph to reuse one parser, but this factory builds anew on
 * each get.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class DeviceInfoModule_ProvideClientDeviceTypeParser$device_releaseFactory implements Factory<ClientDeviceTypeParser> {
  private final Provider<BuildValues> buildValuesProvider;

  public DeviceInfoModule_ProvideClientDeviceTypeParser$device_releaseFactory(
      Provider<BuildValues> buildValuesProvider) {
    this.buildValuesProvider = buildValuesProvider;
  }

  @Override
  public ClientDeviceTypeParser get() {
    // BuildValues is fetched from its Provider on every call, not captured at construction.
    return provideClientDeviceTypeParser$device_release(buildValuesProvider.get());
  }

  public static DeviceInfoModule_ProvideClientDeviceTypeParser$device_releaseFactory create(
      Provider<BuildValues> buildValuesProvider) {
    return new DeviceInfoModule_ProvideClientDeviceTypeParser$device_releaseFactory(buildValuesProvider);
  }

  public static ClientDeviceTypeParser provideClientDeviceTypeParser$device_release(
      BuildValues buildValues) {
    // A null parser from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DeviceInfoModule.INSTANCE.provideClientDeviceTypeParser$device_release(buildValues));
  }
}
