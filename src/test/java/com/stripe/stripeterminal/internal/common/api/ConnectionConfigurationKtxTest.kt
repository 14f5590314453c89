/*
 * Checks shouldActivateWithExpandedLocation. An embedded configuration returns the flag it was
 * built with, while a Bluetooth configuration built with its defaults returns true.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectionConfigurationKtxTest {
    @Test
    fun embeddedUsesItsFlagOthersAlwaysExpand() {
        assertEquals(false, ConnectionConfiguration.EmbeddedConnectionConfiguration(false).shouldActivateWithExpandedLocation())
        assertEquals(true, ConnectionConfiguration.EmbeddedConnectionConfiguration(true).shouldActivateWithExpandedLocation())
        assertEquals(true, ConnectionConfiguration.BluetoothConnectionConfiguration().shouldActivateWithExpandedLocation())
    }
}
