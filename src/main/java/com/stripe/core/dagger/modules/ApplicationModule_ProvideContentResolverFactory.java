/*
 * Exposes ApplicationModule's ContentResolver as an injectable binding by calling the module
 * instance it was built with. No scope or qualifier is recorded, and nothing is cached, so each
 * get() asks the module again.
 */
package com.stripe.core.dagger.modules;

import android.content.ContentResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  /**
   * Held by reference because provideContentResolver is an instance method on this module, unlike
   * modules reached through a static INSTANCE.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideContentResolverFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module);
  }

  public static ApplicationModule_ProvideContentResolverFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContentResolverFactory(module);
  }

  public static ContentResolver provideContentResolver(ApplicationModule instance) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver());
  }
}
