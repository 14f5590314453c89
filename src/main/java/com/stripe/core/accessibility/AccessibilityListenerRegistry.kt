/*
 * Contract for adding and removing AccessibilityListenerWrapper instances. It leaves ordering,
 * duplicates and unknown listeners to the implementations.
 */
package com.stripe.core.accessibility

import com.stripe.core.accessibility.api.AccessibilityListenerWrapper

interface AccessibilityListenerRegistry {
    /**
     * Registers an [AccessibilityListenerWrapper]
     */
    fun registerListener(listenerWrapper: AccessibilityListenerWrapper)

    /**
     * Unregisters an [AccessibilityListenerWrapper]
     */
    fun unregisterListener(listenerWrapper: AccessibilityListenerWrapper)
}
