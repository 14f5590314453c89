package com.stripe.core.accessibility

/**
 * Fetches accessibility asset updates in the background.
 */
interface AccessibilityBackgroundUpdatesFetcher {
    /**
     * Starts updating accessibility assets.
     */
    fun start()
}
