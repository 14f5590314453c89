/*
 * Calls the device and hardware factories not tested elsewhere and checks the type or identity of
 * what each one returns.
 */
package com.stripe.jvmcore.device

import com.stripe.jvmcore.device.dagger.`ActiveLocationConfigModule_Companion_ProvideDefaultActiveLocationConfigRepository$deviceFactory`
import com.stripe.jvmcore.hardware.dagger.`EmvModule_Companion_ProvideDefaultDomesticDebitAidsParser$hardwareFactory`
import com.stripe.jvmcore.hardware.emv.DomesticDebitAidsParser
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.terminal.api.PosInfoFactory_Factory
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation
import com.stripe.jvmcore.transaction.ChargeAttemptManager_Factory
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceProvidersTest {
    @Test
    fun remainingFactoriesBuildTheirObjects() {
        assertTrue(
            `ActiveLocationConfigModule_Companion_ProvideDefaultActiveLocationConfigRepository$deviceFactory`.create().get()
                is ActiveLocationConfigRepository
        )
        // The parser factory takes its logger factory as a provider lambda and calls it when
        // `get()` runs.
        assertTrue(
            `EmvModule_Companion_ProvideDefaultDomesticDebitAidsParser$hardwareFactory`.create { LoggerFactory() }.get()
                is DomesticDebitAidsParser
        )
        val appInfo = object : ApplicationInformation {}
        // `newInstance` skips the providers and passes the app info straight in. The object is
        // kept as is.
        assertSame(appInfo, PosInfoFactory_Factory.newInstance(appInfo).appInfo)
        assertNotNull(ChargeAttemptManager_Factory.create().get())
    }
}
