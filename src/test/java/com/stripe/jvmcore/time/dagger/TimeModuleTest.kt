/*
 * Builds the clock through the generated provider factory and checks that its reading falls
 * between two system-time samples taken around it.
 */
package com.stripe.jvmcore.time.dagger

import org.junit.Assert.assertTrue
import org.junit.Test

class TimeModuleTest {
    @Test
    fun clockTellsTheCurrentTime() {
        val before = System.currentTimeMillis()
        val now = TimeModule_ProvideClockFactory.create(TimeModule()).get().currentTimeMillis()
        assertTrue(now >= before && now <= System.currentTimeMillis())
    }
}
