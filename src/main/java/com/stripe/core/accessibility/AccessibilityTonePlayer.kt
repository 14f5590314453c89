/*
 * Contract for playing a tone and resetting the player.
 */
package com.stripe.core.accessibility

internal interface AccessibilityTonePlayer {
    fun play()
    fun reset()
}
