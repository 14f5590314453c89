package com.stripe.stripeterminal.internal.common.deviceinfo

import android.content.Context
import java.util.UUID

/**
 * Makes this device's UUID once and keeps it in the app's shared preferences.
 */
internal class SharedPrefsDeviceUuidProvider(context: Context) : DeviceUuidProvider {
    private val prefs = context.getSharedPreferences("com.stripe.device_uuid", Context.MODE_PRIVATE)

    @Synchronized
    override fun get(): String = prefs.getString(KEY, null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }

    private companion object {
        const val KEY = "device_uuid"
    }
}
