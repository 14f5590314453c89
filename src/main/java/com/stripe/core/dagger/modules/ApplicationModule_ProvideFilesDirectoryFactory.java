/*
 * Exposes ApplicationModule's files directory as a File binding marked with the ForApplication
 * qualifier, which keeps it apart from other File bindings. Every get() asks the stored module
 * again, and nothing is cached here.
 */
package com.stripe.core.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

@DaggerGenerated
@QualifierMetadata("com.stripe.jvmcore.dagger.ForApplication")
@ScopeMetadata
public final class ApplicationModule_ProvideFilesDirectoryFactory implements Factory<File> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFilesDirectoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return provideFilesDirectory(module);
  }

  public static ApplicationModule_ProvideFilesDirectoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFilesDirectoryFactory(module);
  }

  /**
   * The static form lets callers pass any module instance directly. A null File from the module
   * throws a NullPointerException instead of being injected.
   */
  public static File provideFilesDirectory(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilesDirectory());
  }
}
