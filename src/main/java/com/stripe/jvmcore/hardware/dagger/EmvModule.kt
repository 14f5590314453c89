/*
 * A Dagger module whose companion provides the default domestic debit AID parser, built with the
 * logger factory; the binding is unscoped, so each injection gets a new parser.
 */
package com.stripe.jvmcore.hardware.dagger

import com.stripe.jvmcore.hardware.emv.DefaultDomesticDebitAidsParser
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import dagger.Module
import dagger.Provides

@Module
class EmvModule {
    companion object {
        @Provides
        @JvmName("provideDefaultDomesticDebitAidsParser\$hardware")
        internal fun provideDefaultDomesticDebitAidsParser(loggerFactory: LoggerFactory): DefaultDomesticDebitAidsParser =
            DefaultDomesticDebitAidsParser(loggerFactory)
    }
}
