/*
 * Checks that the device UUID parses as a UUID. The value from the Dagger-provided provider and
 * from a new SharedPrefsDeviceUuidProvider must match for one context. Once the
 * "com.stripe.device_uuid" preferences are cleared, a new value must appear.
 */
package com.stripe.stripeterminal.internal.common.deviceinfo

import com.stripe.core.device.BuildValues
import com.stripe.stripeterminal.internal.common.dagger.CommonModule
import com.stripe.stripeterminal.internal.common.dagger.CommonModule_ProvideDeviceUuidProviderFactory
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SharedPrefsDeviceUuidProviderTest {
    @Test
    fun uuidIsKeptAcrossCallsAndProviders() {
        val context = RuntimeEnvironment.getApplication()
        val uuid = CommonModule_ProvideDeviceUuidProviderFactory.provideDeviceUuidProvider(
            CommonModule(), context, Dispatchers.IO, BuildValues()
        ).get()
        // UUID.fromString throws IllegalArgumentException on a malformed string, which fails the
        // test.
        UUID.fromString(uuid)
        assertEquals(uuid, SharedPrefsDeviceUuidProvider(context).get())
        // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the provider created on the
        // next line sees the emptied file.
        context.getSharedPreferences("com.stripe.device_uuid", 0).edit().clear().commit()
        assertNotEquals(uuid, SharedPrefsDeviceUuidProvider(context).get())
    }
}
