/*
 * Provides the location services validator used for permission checks.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.stripeterminal.internal.common.introspection.LocationServicesValidator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PermissionsModule {
    /**
     * A single instance, built on the application context, is shared across the graph.
     */
    @Provides
    @Singleton
    fun provideLocationServicesValidator(@ForApplication context: Context): LocationServicesValidator =
        LocationServicesValidator(context)
}
