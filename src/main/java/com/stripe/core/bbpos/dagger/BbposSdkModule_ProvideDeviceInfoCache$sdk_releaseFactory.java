/*
 * Supplies a DeviceInfoCache by asking the held BbposSdkModule for one on every get() and
 * rejecting a null result. The scope metadata marks the binding as singleton, but the factory
 * itself keeps no copy between calls.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.mappers.DeviceInfoCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BbposSdkModule_ProvideDeviceInfoCache$sdk_releaseFactory implements Factory<DeviceInfoCache> {
  private final BbposSdkModule module;

  @Override
  public DeviceInfoCache get() {
    return provideDeviceInfoCache$sdk_release(module);
  }

  public BbposSdkModule_ProvideDeviceInfoCache$sdk_releaseFactory(BbposSdkModule module) {
    this.module = module;
  }

  public static BbposSdkModule_ProvideDeviceInfoCache$sdk_releaseFactory create(
      BbposSdkModule module) {
    return new BbposSdkModule_ProvideDeviceInfoCache$sdk_releaseFactory(module);
  }

  /**
   * Static path that builds the cache from any module instance without a factory object; a null
   * from the module makes checkNotNullFromProvides throw rather than pass it on.
   */
  public static DeviceInfoCache provideDeviceInfoCache$sdk_release(BbposSdkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceInfoCache$sdk_release());
  }
}
