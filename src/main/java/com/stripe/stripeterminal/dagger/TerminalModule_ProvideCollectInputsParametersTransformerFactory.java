/*
 * Wraps TerminalModule's provideCollectInputsParametersTransformer so the graph can hand out a
 * CollectInputsParametersTransformer. The transformer needs no dependencies, only the module.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.jvmcore.forms.transform.CollectInputsParametersTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Reusable is recorded as metadata only, and each get() calls the module again.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class TerminalModule_ProvideCollectInputsParametersTransformerFactory implements Factory<CollectInputsParametersTransformer> {
  private final TerminalModule module;

  /**
   * The module is stored directly rather than behind a Provider, because it is supplied once when
   * the factory is built.
   */
  public TerminalModule_ProvideCollectInputsParametersTransformerFactory(TerminalModule module) {
    this.module = module;
  }

  @Override
  public CollectInputsParametersTransformer get() {
    return provideCollectInputsParametersTransformer(module);
  }

  public static TerminalModule_ProvideCollectInputsParametersTransformerFactory create(
      TerminalModule module) {
    return new TerminalModule_ProvideCollectInputsParametersTransformerFactory(module);
  }

  public static CollectInputsParametersTransformer provideCollectInputsParametersTransformer(
      TerminalModule module) {
    // A null transformer from the module fails at once with a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(module.provideCollectInputsParametersTransformer());
  }
}
