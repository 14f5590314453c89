package com.stripe.core.accessibility

/**
 * Reports the result of filtering accessibility asset updates.
 */
enum class AccessibilityAssetUpdateFilterResult {
    /**
     * NotFiltered means the update passed. The other values give the filtering reason.
     */
    NotFiltered,

    BackupLocaleNotRequired,

    AccessibilityApkNotPresent,
}
