/*
 * Supplies a DefaultDomesticDebitAidsParser by fetching a LoggerFactory from its provider and
 * passing it to EmvModule's companion provide method. The ScopeMetadata annotation is empty and
 * nothing is cached, so each get() fetches a fresh LoggerFactory and produces a new parser.
 */
package com.stripe.jvmcore.hardware.dagger;

import com.stripe.jvmcore.hardware.emv.DefaultDomesticDebitAidsParser;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmvModule_Companion_ProvideDefaultDomesticDebitAidsParser$hardwareFactory implements Factory<DefaultDomesticDebitAidsParser> {
  /**
   * Kept as a Provider so the LoggerFactory is looked up only when get() runs, not when the
   * factory is built.
   */
  private final Provider<LoggerFactory> loggerFactoryProvider;

  public EmvModule_Companion_ProvideDefaultDomesticDebitAidsParser$hardwareFactory(
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public DefaultDomesticDebitAidsParser get() {
    return provideDefaultDomesticDebitAidsParser$hardware(loggerFactoryProvider.get());
  }

  public static EmvModule_Companion_ProvideDefaultDomesticDebitAidsParser$hardwareFactory create(
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new EmvModule_Companion_ProvideDefaultDomesticDebitAidsParser$hardwareFactory(loggerFactoryProvider);
  }

  public static DefaultDomesticDebitAidsParser provideDefaultDomesticDebitAidsParser$hardware(
      LoggerFactory loggerFactory) {
    // checkNotNullFromProvides turns a null result from the companion into a NullPointerException
    // at this point, so the failure shows up at injection time.
    return Preconditions.checkNotNullFromProvides(EmvModule.Companion.provideDefaultDomesticDebitAidsParser$hardware(loggerFactory));
  }
}
