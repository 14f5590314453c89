/*
 * Provides a single Clock that reads System.currentTimeMillis.
 */
package com.stripe.jvmcore.time.dagger

import com.stripe.jvmcore.time.Clock
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class TimeModule {
    @Provides
    @Singleton
    fun provideClock(): Clock = Clock { System.currentTimeMillis() }
}
