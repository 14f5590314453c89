/*
 * Supplies the LocationServicesValidator by passing a Context to PermissionsModule. The module
 * instance is fixed when the factory is constructed, while the Context is fetched from its
 * provider on each get().
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import com.stripe.stripeterminal.internal.common.introspection.LocationServicesValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope and the ForApplication qualifier are recorded as metadata only. This class
 * keeps no instance, so having one validator depends on the holder caching the result of get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.ForApplication")
@DaggerGenerated
public final class PermissionsModule_ProvideLocationServicesValidatorFactory implements Factory<LocationServicesValidator> {
  private final PermissionsModule module;

  private final Provider<Context> contextProvider;

  public PermissionsModule_ProvideLocationServicesValidatorFactory(PermissionsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationServicesValidator get() {
    return provideLocationServicesValidator(module, contextProvider.get());
  }

  public static PermissionsModule_ProvideLocationServicesValidatorFactory create(
      PermissionsModule module, Provider<Context> contextProvider) {
    return new PermissionsModule_ProvideLocationServicesValidatorFactory(module, contextProvider);
  }

  public static LocationServicesValidator provideLocationServicesValidator(PermissionsModule module,
      Context context) {
    // A null result from the module method raises a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideLocationServicesValidator(context));
  }
}
