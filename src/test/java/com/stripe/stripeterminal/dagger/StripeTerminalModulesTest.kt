/*
 * Calls Dagger-generated module factories directly, through create(...).get() or their static
 * provide methods, and checks that each result carries the inputs passed in. Robolectric supplies
 * the application context that the permissions module needs. Covers the accessibility check, the
 * Armada base URL, the location services validator, and the terminal module's terminal, inputs
 * transformer and language list.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.jvmcore.environment.Environment
import com.stripe.jvmcore.environment.EnvironmentProvider
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StripeTerminalModulesTest {
    @Test
    fun modulesProvideObjectsBuiltFromTheirInputs() {
        val check = AccessibilityModeCheckModule_ProvideAccessibilityModeCheckHelperFactory
            .create(AccessibilityModeCheckModule()).get()
        // Accessibility mode reads as inactive under the default test environment.
        assertFalse(check.isAccessibilityModeActive())

        val environment = object : EnvironmentProvider {
            override val environment = Environment(armadaApiUrl = "https://armada.test/")
        }
        // The base URL comes back exactly as set on the environment, trailing slash included.
        assertEquals(
            "https://armada.test/",
            ArmadaModule_ProvideArmadaServiceUrlProviderFactory.provideArmadaServiceUrlProvider(environment).getBaseUrl()
        )

        val context = RuntimeEnvironment.getApplication()
        assertSame(
            context,
            PermissionsModule_ProvideLocationServicesValidatorFactory.provideLocationServicesValidator(PermissionsModule(), context).context
        )

        val module = TerminalModule()
        val session = TerminalSession()
        // assertSame checks identity: the provided terminal holds the very session passed in.
        assertSame(session, TerminalModule_ProvideTerminalFactory.provideTerminal(module, session).terminalSession)
        assertNotNull(TerminalModule_ProvideCollectInputsParametersTransformerFactory.create(module).get())
        // The terminal module supplies English as its only supported language.
        assertEquals(listOf("en"), TerminalModule_ProvidesSupportedLanguagesFactory.providesSupportedLanguages(module))
    }
}
