/*
 * Provides the Terminal entry point, a collect-inputs transformer and the list of supported
 * languages.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.jvmcore.dagger.SupportedLanguageList
import com.stripe.jvmcore.forms.transform.CollectInputsParametersTransformer
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSession
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton

@Module
class TerminalModule {
    @Provides
    @Reusable
    fun provideCollectInputsParametersTransformer(): CollectInputsParametersTransformer =
        CollectInputsParametersTransformer()

    /**
     * One Terminal per graph, wrapping the injected TerminalSession.
     */
    @Provides
    @Singleton
    fun provideTerminal(terminalSession: TerminalSession): Terminal = Terminal(terminalSession)

    /** The languages the app's resources are written in (res/values only: English). */
    @Provides
    @Singleton
    @SupportedLanguageList
    fun providesSupportedLanguages(): List<String> = listOf("en")
}
