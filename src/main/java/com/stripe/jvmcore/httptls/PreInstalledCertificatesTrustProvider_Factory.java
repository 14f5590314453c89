/*
 * Creates PreInstalledCertificatesTrustProvider objects through their no-argument constructor.
 * Nothing needs to be injected, so create() hands out a single lazily built factory. Even so, each
 * get() returns a new provider object.
 */
package com.stripe.jvmcore.httptls;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreInstalledCertificatesTrustProvider_Factory implements Factory<PreInstalledCertificatesTrustProvider> {
  @Override
  public PreInstalledCertificatesTrustProvider get() {
    return newInstance();
  }

  public static PreInstalledCertificatesTrustProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreInstalledCertificatesTrustProvider newInstance() {
    return new PreInstalledCertificatesTrustProvider();
  }

  /**
   * The holder class delays building the shared factory until the first create() call.
   */
  private static final class InstanceHolder {
    private static final PreInstalledCertificatesTrustProvider_Factory INSTANCE = new PreInstalledCertificatesTrustProvider_Factory();
  }
}
