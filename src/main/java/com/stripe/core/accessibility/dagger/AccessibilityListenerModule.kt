/*
 * Wires one shared listener registry into the Dagger graph. Listener wrappers contributed to the
 * multibound set are passed into a singleton registry, which is then exposed both as the registry
 * type and as a listener wrapper.
 */
package com.stripe.core.accessibility.dagger

import com.stripe.core.accessibility.AccessibilityListenerRegistry
import com.stripe.core.accessibility.AccessibilityListenerRegistryImpl
import com.stripe.core.accessibility.api.AccessibilityListenerWrapper

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

import javax.inject.Singleton

@Module(includes = [AccessibilityListenerModule.Bindings::class])
object AccessibilityListenerModule {
    /**
     * Contributes an empty set through ElementsIntoSet so the multibound set exists even when no
     * other module adds a listener; otherwise Dagger reports a missing binding for the set.
     */
    @Provides
    @ElementsIntoSet
    @JvmName("providesAccessibilityListenerSet\$accessibility_release")
    internal fun providesAccessibilityListenerSet(): Set<AccessibilityListenerWrapper> = emptySet()

    /**
     * Singleton scope makes both Binds methods below resolve to this same instance.
     */
    @Provides
    @Singleton
    @JvmName("provideAccessibilityListenerRegistry\$accessibility_release")
    internal fun provideAccessibilityListenerRegistry(
        listeners: Set<@JvmSuppressWildcards AccessibilityListenerWrapper>
    ): AccessibilityListenerRegistryImpl = AccessibilityListenerRegistryImpl(listeners)

    @Module
    internal abstract class Bindings {
        @Binds
        abstract fun bindRegistryAsRegistry(
            listenerRegistry: AccessibilityListenerRegistryImpl
        ): AccessibilityListenerRegistry

        // Injecting an unqualified AccessibilityListenerWrapper yields the registry, not a member
        // of the set.
        @Binds
        abstract fun bindRegistryAsMainWrapper(
            listenerRegistry: AccessibilityListenerRegistryImpl
        ): AccessibilityListenerWrapper
    }

}
