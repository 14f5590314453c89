package com.stripe.core.accessibility

/**
 * Used to determine which locales may have an update.
 *
 * @property languageCodes The language codes that could require an update.
 * @property jawsUpdateAvailable Whether a JAWS update is available.
 */
data class AccessibilityAssetUpdateInfo(
    val languageCodes: List<String>,
    val jawsUpdateAvailable: Boolean,
)
