/*
 * Under Robolectric, checks small conversions and platform factories. An Intent maps to its log
 * model, a WifiConfiguration maps to a WifiSecurity value, and several Dagger module factories
 * return objects tied to the application context.
 */
package com.stripe.core.logging

import android.content.ComponentName
import android.content.Intent
import android.net.wifi.WifiConfiguration
import com.stripe.core.connectivity.WifiSecurity
import com.stripe.core.connectivity.wifiSecurity
import com.stripe.core.dagger.modules.ApplicationModule
import com.stripe.core.dagger.modules.ApplicationModule_ProvideContentResolverFactory
import com.stripe.core.dagger.modules.ApplicationModule_ProvideFilesDirectoryFactory
import com.stripe.core.device.ClientDeviceType
import com.stripe.core.device.dagger.`DeviceInfoModule_ProvideClientDeviceTypeParser$device_releaseFactory`
import com.stripe.core.device.dagger.`DeviceInfoModule_ProvideClientDeviceType$device_releaseFactory`
import com.stripe.core.device.BuildValues
import com.stripe.core.stripeterminal.log.dagger.AndroidLogModule_ProvidePlatformLogWriterFactory
import com.stripe.proto.model.observability.schema.android.Intent as IntentLogModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogModelsTest {
    @Test
    fun intentBecomesItsLogModel() {
        val intent = Intent("com.belmetor.ACTION").setComponent(ComponentName("com.belmetor", "com.belmetor.Main"))
        // The component is expected in flattened short form inside braces. An empty Intent maps
        // both fields to empty strings rather than null.
        assertEquals(IntentLogModel("com.belmetor.ACTION", "{com.belmetor/com.belmetor.Main}"), intent.toLogModel())
        assertEquals(IntentLogModel("", ""), Intent().toLogModel())
    }

    @Test
    fun wifiSecurityComesFromTheKeyOrTheKeyManagement() {
        // A preshared key is expected to give WPA2 even with WPA_EAP key management set, so the
        // key takes precedence over key management.
        val psk = WifiConfiguration().apply {
            preSharedKey = "\"secret\""
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
        }
        // With no key, IEEE8021X key management gives WPA2_EAP. With neither a key nor key
        // management, the result is UNSUPPORTED.
        val eap = WifiConfiguration().apply { allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X) }
        assertEquals(WifiSecurity.WPA2, psk.wifiSecurity)
        assertEquals(WifiSecurity.WPA2_EAP, eap.wifiSecurity)
        assertEquals(WifiSecurity.UNSUPPORTED, WifiConfiguration().wifiSecurity)
    }

    @Test
    fun applicationAndPlatformFactoriesGiveRealObjects() {
        val context = RuntimeEnvironment.getApplication()
        val module = ApplicationModule(context)
        assertEquals(context.filesDir, ApplicationModule_ProvideFilesDirectoryFactory.create(module).get())
        assertEquals(context.contentResolver, ApplicationModule_ProvideContentResolverFactory.create(module).get())
        // There is no assertion; the call passes as long as writing the line does not throw.
        AndroidLogModule_ProvidePlatformLogWriterFactory.create().get().write("LogModelsTest", "written")
        val parser = `DeviceInfoModule_ProvideClientDeviceTypeParser$device_releaseFactory`.create { BuildValues() }
        // The cast checks the type, and assertNotNull checks that the parser built on BuildValues
        // returned a value.
        assertNotNull(`DeviceInfoModule_ProvideClientDeviceType$device_releaseFactory`.create(parser).get() as ClientDeviceType)
    }
}
