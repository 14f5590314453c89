package com.stripe.core.accessibility

import java.io.File
import java.util.Locale

/**
 * Manages installing and updating accessibility locale assets.
 */
interface AccessibilityAssetCoordinator {
    /**
     * Filters an [AccessibilityAssetUpdateInfo] before the update is installed.
     *
     * @param code The locale code the update belongs to.
     * @param updateInfo The update info to be filtered.
     *
     * @return The result of the filtering.
     */
    suspend fun filterUpdate(
        code: String,
        updateInfo: AccessibilityAssetUpdateInfo
    ): AccessibilityAssetUpdateFilterResult

    /**
     * Updates any accessibility assets for the provided locale.
     */
    suspend fun updateLocale(locale: Locale)

    /**
     * Removes any accessibility assets that are unnecessary.
     */
    suspend fun removeUnnecessaryLocaleAssets(): List<String>

    /**
     * Installs the provided [file] containing a locale's assets.
     *
     * @param code The code associated with the locale.
     * @param version The version associated with the locale asset.
     * @return Whether the installation was successful.
     */
    suspend fun installLocaleAsset(
        code: String,
        version: String,
        file: File
    ): Boolean

    /**
     * Enables or disables accessibility talkback.
     *
     * @param enable Whether talkback should be enabled.
     * @return Whether the operation was successful.
     */
    suspend fun setAccessibilityTalkback(enable: Boolean): Boolean

    /**
     * Provides the installed accessibility locales.
     */
    suspend fun getInstalledLocaleAssets(): List<InstalledLocale>?

    /**
     * Provides the locales whose accessibility assets are required.
     */
    fun getRequiredLocales(): List<Locale>

    /**
     * Checks if the locale with the provided [code] is required.
     */
    fun isLocaleRequired(code: String): Boolean

    /**
     * Checks if the locale with the provided [code] has an accessibility asset installed.
     */
    suspend fun isLocaleInstalled(code: String): Boolean

    /**
     * Checks if the locale with the provided [code] and its specified [version]
     * are installed on the device.
     */
    suspend fun isLocaleVersionInstalled(code: String, version: String): Boolean

    /**
     * Checks if the update of the locale with the provided [code] can be delayed.
     */
    suspend fun canDelayUpdate(code: String): Boolean
}
