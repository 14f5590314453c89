/*
 * Provides the List<String> bound under the SupportedLanguageList qualifier by calling
 * TerminalModule.providesSupportedLanguages. The list takes no inputs other than the module.
 */
package com.stripe.stripeterminal.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.SupportedLanguageList")
@DaggerGenerated
public final class TerminalModule_ProvidesSupportedLanguagesFactory implements Factory<List<String>> {
  private final TerminalModule module;

  public TerminalModule_ProvidesSupportedLanguagesFactory(TerminalModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    // Each call asks the module again, and reuse under the recorded Singleton scope is left to
    // whoever caches this factory.
    return providesSupportedLanguages(module);
  }

  public static TerminalModule_ProvidesSupportedLanguagesFactory create(TerminalModule module) {
    return new TerminalModule_ProvidesSupportedLanguagesFactory(module);
  }

  public static List<String> providesSupportedLanguages(TerminalModule module) {
    // A null list throws a NullPointerException, while an empty list passes through unchanged.
    return Preconditions.checkNotNullFromProvides(module.providesSupportedLanguages());
  }
}
