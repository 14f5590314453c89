/*
 * Supplies the accessibility mode check as a no-op implementation; Reusable lets Dagger cache and
 * share the instance without promising exactly one.
 */
package com.stripe.core.accessibility.dagger

import com.stripe.core.accessibility.AccessibilityModeCheck
import com.stripe.core.accessibility.NoOpAccessibilityRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class AccessibilityModeCheckModule {
    @Provides
    @Reusable
    @JvmName("providesAccessibilityHelper")
    internal fun providesAccessibilityHelper(): AccessibilityModeCheck {
        return NoOpAccessibilityRepositoryImpl()
    }
}
