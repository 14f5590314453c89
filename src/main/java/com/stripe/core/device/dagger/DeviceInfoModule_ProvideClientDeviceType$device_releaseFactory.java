/*
 * Supplies a ClientDeviceType by resolving a ClientDeviceTypeParser from its Provider and handing
 * it to provideClientDeviceType$device_release on the DeviceInfoModule singleton. A null result is
 * rejected.
 */
package com.stripe.core.device.dagger;

import com.stripe.core.device.ClientDeviceType;
import com.stripe.core.device.ClientDeviceTypeParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The dagger.Reusable scope lets the graph cache and share the returned value, though get itself
 * caches nothing.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class DeviceInfoModule_ProvideClientDeviceType$device_releaseFactory implements Factory<ClientDeviceType> {
  private final Provider<ClientDeviceTypeParser> clientDeviceTypeParserProvider;

  public DeviceInfoModule_ProvideClientDeviceType$device_releaseFactory(
      Provider<ClientDeviceTypeParser> clientDeviceTypeParserProvider) {
    this.clientDeviceTypeParserProvider = clientDeviceTypeParserProvider;
  }

  @Override
  public ClientDeviceType get() {
    // The parser is resolved again on each call before the module method runs.
    return provideClientDeviceType$device_release(clientDeviceTypeParserProvider.get());
  }

  public static DeviceInfoModule_ProvideClientDeviceType$device_releaseFactory create(
      Provider<ClientDeviceTypeParser> clientDeviceTypeParserProvider) {
    return new DeviceInfoModule_ProvideClientDeviceType$device_releaseFactory(clientDeviceTypeParserProvider);
  }

  public static ClientDeviceType provideClientDeviceType$device_release(
      ClientDeviceTypeParser clientDeviceTypeParser) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // passing it on.
    return Preconditions.checkNotNullFromProvides(DeviceInfoModule.INSTANCE.provideClientDeviceType$device_release(clientDeviceTypeParser));
  }
}
