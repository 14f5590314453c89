/*
 * Checks that AccessibilityListenerRegistryImpl passes each callback on to every listener it
 * holds, whether it came from the constructor set or was added later. It also checks that a
 * listener stops receiving calls once it is unregistered. A local recorder turns each callback
 * into a string, so the order of calls can be compared as a list.
 */
package com.stripe.core.accessibility

import com.stripe.core.accessibility.api.AccessibilityListenerWrapper
import org.junit.Assert.assertEquals
import org.junit.Test

class AccessibilityListenerRegistryImplTest {
    private class Recorder : AccessibilityListenerWrapper {
        val events = mutableListOf<String>()
        override fun onSpeakerSessionStarted() { events += "speakerStarted" }
        override fun onHeadphoneSessionStarted() { events += "headphoneStarted" }
        override fun onSpeakerSessionStopped() { events += "speakerStopped" }
        override fun onHeadphoneSessionStopped() { events += "headphoneStopped" }
        override fun onError(error: Error, errorMessage: String) { events += "error:$errorMessage" }
    }

    @Test
    fun eventsFanOutToRegisteredListenersUntilUnregistered() {
        val first = Recorder()
        val second = Recorder()
        val registry = AccessibilityListenerRegistryImpl(setOf(first))
        registry.registerListener(second)
        registry.onHeadphoneSessionStarted()
        registry.unregisterListener(second)
        registry.onError(Error("x"), "lost")

        // The constructor listener sees both events. The second listener sees only the event
        // raised before it was unregistered.
        assertEquals(listOf("headphoneStarted", "error:lost"), first.events)
        assertEquals(listOf("headphoneStarted"), second.events)
    }
}
