/*
 * Builds a DeviceInfoRepository from the PlatformDeviceInfo that the wrapped provider returns.
 * get() fetches that dependency on every call and passes it to newInstance. Callers that already
 * hold a PlatformDeviceInfo can call newInstance directly.
 */
package com.stripe.jvmcore.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Reusable scope is only recorded here, because get() constructs a new repository on each
 * call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class DeviceInfoRepository_Factory implements Factory<DeviceInfoRepository> {
  private final Provider<PlatformDeviceInfo> platformDeviceInfoProvider;

  public DeviceInfoRepository_Factory(Provider<PlatformDeviceInfo> platformDeviceInfoProvider) {
    this.platformDeviceInfoProvider = platformDeviceInfoProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    return newInstance(platformDeviceInfoProvider.get());
  }

  public static DeviceInfoRepository_Factory create(
      Provider<PlatformDeviceInfo> platformDeviceInfoProvider) {
    return new DeviceInfoRepository_Factory(platformDeviceInfoProvider);
  }

  public static DeviceInfoRepository newInstance(PlatformDeviceInfo platformDeviceInfo) {
    return new DeviceInfoRepository(platformDeviceInfo);
  }
}
