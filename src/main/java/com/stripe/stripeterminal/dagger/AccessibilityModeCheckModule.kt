/*
 * Exposes the core accessibility mode check to this component graph.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.core.accessibility.AccessibilityModeCheck
import dagger.Module
import dagger.Provides
import dagger.Reusable
import com.stripe.core.accessibility.dagger.AccessibilityModeCheckModule as CoreAccessibilityModeCheckModule

@Module
internal class AccessibilityModeCheckModule {
    @Provides
    @Reusable
    fun provideAccessibilityModeCheckHelper(): AccessibilityModeCheck =
        CoreAccessibilityModeCheckModule().providesAccessibilityHelper()
}
