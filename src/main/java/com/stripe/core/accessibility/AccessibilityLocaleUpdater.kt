/*
 * Contract for switching to a locale, with an optional background download.
 */
package com.stripe.core.accessibility

import java.util.Locale

interface AccessibilityLocaleUpdater {
    fun updateLocale(locale: Locale, downloadInBackgroundIfNeeded: Boolean)
}
