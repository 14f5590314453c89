/*
 * Fans out accessibility events to every registered listener, and itself implements the listener
 * interface so it can stand in for a single one. Each event method runs notifyAll, which walks the
 * set under the read lock. registerListener and unregisterListener change the set under the write
 * lock, so the set never changes during a notification. Callbacks run on the caller's thread while
 * the read lock is held.
 */
package com.stripe.core.accessibility

import com.stripe.core.accessibility.api.AccessibilityListenerWrapper
import java.util.concurrent.locks.ReentrantReadWriteLock

internal class AccessibilityListenerRegistryImpl(
    listeners: Set<AccessibilityListenerWrapper> = emptySet()
) : AccessibilityListenerWrapper,
    AccessibilityListenerRegistry {

    private val lock = ReentrantReadWriteLock()
    /**
     * toMutableSet copies into a new insertion-ordered set, so later changes to the constructor
     * argument don't reach here. Listeners are notified in registration order, and equal listeners
     * are kept only once.
     */
    private val listeners = listeners.toMutableSet<AccessibilityListenerWrapper>()

    /**
     * A listener must not register or unregister from inside a callback, because a thread holding
     * the read lock cannot take the write lock.
     */
    private fun notifyAll(callback: (AccessibilityListenerWrapper) -> Unit) {
        withReadLock {
            listeners.forEach { listener ->
                callback(listener)
            }
        }
    }

    private fun withReadLock(block: () -> Unit) = with(lock.readLock()) {
        this.lock()
        try {
            block()
        } finally {
            this.unlock()
        }
    }

    private fun withWriteLock(block: () -> Unit) = with(lock.writeLock()) {
        this.lock()
        try {
            block()
        } finally {
            this.unlock()
        }
    }

    override fun onError(error: Error, errorMessage: String) = notifyAll {
        it.onError(error, errorMessage)
    }

    override fun onHeadphoneSessionStarted() = notifyAll {
        it.onHeadphoneSessionStarted()
    }

    override fun onHeadphoneSessionStopped() = notifyAll {
        it.onHeadphoneSessionStopped()
    }

    override fun onSpeakerSessionStarted() = notifyAll {
        it.onSpeakerSessionStarted()
    }

    override fun onSpeakerSessionStopped() = notifyAll {
        it.onSpeakerSessionStopped()
    }

    /**
     * The Boolean from add or remove is dropped because the block returns Unit, so adding a
     * present listener or removing an absent one silently changes nothing.
     */
    override fun registerListener(listenerWrapper: AccessibilityListenerWrapper) = withWriteLock {
        listeners.add(listenerWrapper)
    }

    override fun unregisterListener(listenerWrapper: AccessibilityListenerWrapper) = withWriteLock {
        listeners.remove(listenerWrapper)
    }
}
