/*
 * Builds the Terminal by passing a TerminalSession to TerminalModule.provideTerminal. get()
 * resolves the session provider first, then calls the module, then rejects a null result.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * There is no caching here despite the Singleton metadata. Two get() calls invoke provideTerminal
 * twice, each time with whatever TerminalSession the provider returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TerminalModule_ProvideTerminalFactory implements Factory<Terminal> {
  private final TerminalModule module;

  private final Provider<TerminalSession> terminalSessionProvider;

  public TerminalModule_ProvideTerminalFactory(TerminalModule module,
      Provider<TerminalSession> terminalSessionProvider) {
    this.module = module;
    this.terminalSessionProvider = terminalSessionProvider;
  }

  @Override
  public Terminal get() {
    return provideTerminal(module, terminalSessionProvider.get());
  }

  public static TerminalModule_ProvideTerminalFactory create(TerminalModule module,
      Provider<TerminalSession> terminalSessionProvider) {
    return new TerminalModule_ProvideTerminalFactory(module, terminalSessionProvider);
  }

  public static Terminal provideTerminal(TerminalModule module, TerminalSession terminalSession) {
    // A NullPointerException is thrown if provideTerminal returns null.
    return Preconditions.checkNotNullFromProvides(module.provideTerminal(terminalSession));
  }
}
