/*
 * Binds the active location config repository interface to its default implementation, and
 * provides that implementation as a singleton built with its no-argument constructor.
 */
package com.stripe.jvmcore.device.dagger

import com.stripe.jvmcore.device.ActiveLocationConfigRepository
import com.stripe.jvmcore.device.DefaultActiveLocationConfigRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger module for the active location config repository.
 */
@Module
abstract class ActiveLocationConfigModule {

    /**
     * Requests for the interface resolve through the singleton provider below, so every consumer
     * shares one instance.
     */
    @Binds
    internal abstract fun bindActiveLocationConfigRepository(
        impl: DefaultActiveLocationConfigRepository
    ): ActiveLocationConfigRepository

    companion object {
        @Provides
        @Singleton
        @JvmName("provideDefaultActiveLocationConfigRepository\$device")
        internal fun provideDefaultActiveLocationConfigRepository(): DefaultActiveLocationConfigRepository =
            DefaultActiveLocationConfigRepository()
    }
}
