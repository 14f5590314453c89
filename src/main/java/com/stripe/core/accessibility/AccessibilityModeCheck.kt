/*
 * Synchronous checks for accessibility mode and accessible PIN support.
 */
package com.stripe.core.accessibility

internal interface AccessibilityModeCheck {
    fun isAccessibilityModeActive(): Boolean
    fun isAccessiblePinSupported(): Boolean
}
