/*
 * Checks `allowExtendedTransactions` on a version report, which allows extended transactions only
 * when the client type has a minimum SDK version and the reported version meets it.
 */
package com.stripe.core.transaction

import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.proto.model.common.VersionInfoPb.ClientType
import org.junit.Assert.assertEquals
import org.junit.Test

class TransactionRepositoryTest {
    /**
     * Builds a version report from a client type and a raw version string and asks whether
     * extended transactions are allowed.
     */
    private fun allowed(type: ClientType, version: String) = VersionInfoPb(type, version).allowExtendedTransactions()

    @Test
    fun extendedTransactionsNeedTheMinimumVersionOfTheirSdk() {
        assertEquals(true, allowed(ClientType.ANDROID_SDK, "2.4.0"))
        // Versions compare by number and not as text: 2.10.0 passes even though the string
        // "2.10.0" sorts below "2.4.0".
        assertEquals(true, allowed(ClientType.ANDROID_SDK, "2.10.0"))
        assertEquals(false, allowed(ClientType.ANDROID_SDK, "2.3.9"))
        assertEquals(false, allowed(ClientType.IOS_SDK, "2.1.0-beta.1"))
        // Pre-release labels are compared as well: 1.0.0-b.1 meets the Java minimum, while
        // 1.0.0-a.3 does not.
        assertEquals(true, allowed(ClientType.JAVA_SDK, "1.0.0-b.1"))
        assertEquals(false, allowed(ClientType.JAVA_SDK, "1.0.0-a.3"))
        assertEquals(true, allowed(ClientType.JAVA_SDK, "1.0.0"))
        // A string that does not parse as a version is refused rather than thrown.
        assertEquals(false, allowed(ClientType.JS_SDK, "not a version"))
        // An invalid client type is refused even with a high version.
        assertEquals(false, allowed(ClientType.CLIENT_TYPE_INVALID, "9.9.9"))
    }
}
