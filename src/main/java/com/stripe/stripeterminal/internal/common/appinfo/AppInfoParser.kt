package com.stripe.stripeterminal.internal.common.appinfo

import android.content.Context
import android.content.pm.PackageManager

/**
 * Parses various metadata from the manifest
 */
internal class AppInfoParser constructor(
    private val context: Context
) {
    /**
     * Get the version name of the application
     *
     * @return The version name of the application
     */
    val appVersion: String
        get() {
            // Any lookup failure, such as the package not being found, yields an empty string
            // instead of throwing.
            return runCatching {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            }.getOrNull() ?: ""
        }

    /** Gets a boolean value defined as meta data in the AndroidManifest.xml file */
    fun getMetadataBoolean(key: String): Boolean {
        return runCatching {
            val app = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // A missing metadata bundle, an absent key or a failed lookup all read as false, so
            // callers cannot tell unset from false.
            app.metaData?.getBoolean(key) ?: false
        }.getOrDefault(false)
    }

    /** Gets a [String] value defined as meta data in the AndroidManifest.xml file */
    fun getMetadataString(key: String): String? {
        return runCatching {
            val app = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // Null covers an absent bundle, an absent key and a failed lookup alike.
            app.metaData?.getString(key)
        }.getOrNull()
    }

    companion object {
        const val REACT_NATIVE_SDK_VERSION_KEY =
            "com.stripe.stripeterminal.react_native_sdk_version"
        const val IS_REACT_NATIVE_SDK_KEY = "com.stripe.stripeterminal.is_react_native"
        const val ENABLE_SHOPIFY_KEY = "com.stripe.stripeterminal.enable_shopify_readers"
        const val ENABLE_WISEPAD_3S_KEY = "com.stripe.stripeterminal.enable_wisepad3s"
    }
}
