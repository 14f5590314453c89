/*
 * Wraps one ApplicationInformation provider so that each get() call reads the application
 * information at that moment and builds a new PosInfoFactory from it through newInstance.
 */
package com.stripe.jvmcore.terminal.api;

import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PosInfoFactory_Factory implements Factory<PosInfoFactory> {
  private final Provider<ApplicationInformation> appInfoProvider;

  public PosInfoFactory_Factory(Provider<ApplicationInformation> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public PosInfoFactory get() {
    return newInstance(appInfoProvider.get());
  }

  /**
   * Does the same as the public constructor; it only stores the provider, so no
   * ApplicationInformation is read until get() runs.
   */
  public static PosInfoFactory_Factory create(Provider<ApplicationInformation> appInfoProvider) {
    return new PosInfoFactory_Factory(appInfoProvider);
  }

  public static PosInfoFactory newInstance(ApplicationInformation appInfo) {
    return new PosInfoFactory(appInfo);
  }
}
