/*
 * Callback contract for speaker and headphone sessions starting and stopping, plus errors that
 * carry a message.
 */
package com.stripe.core.accessibility.api

interface AccessibilityListenerWrapper {
    fun onSpeakerSessionStarted()
    fun onHeadphoneSessionStarted()
    fun onSpeakerSessionStopped()
    fun onHeadphoneSessionStopped()
    fun onError(error: Error, errorMessage: String)
}
