/*
 * Supplies the device UUID provider that the rest of the SDK injects through Dagger, built on the
 * application context so it reads and writes that context's shared preferences.
 */
package com.stripe.stripeterminal.internal.common.dagger

import android.content.Context
import com.stripe.core.device.BuildValues
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.jvmcore.dagger.IO
import com.stripe.stripeterminal.internal.common.deviceinfo.DeviceUuidProvider
import com.stripe.stripeterminal.internal.common.deviceinfo.SharedPrefsDeviceUuidProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher

@Module
internal class CommonModule {
    /**
     * Reusable lets Dagger cache an instance or build a new one; either way callers see the same
     * UUID, because the value lives in shared preferences rather than in the provider object.
     */
    @Provides
    @Reusable
    fun provideDeviceUuidProvider(
        @ForApplication context: Context,
        @IO io: CoroutineDispatcher,
        buildValues: BuildValues,
    ): DeviceUuidProvider = SharedPrefsDeviceUuidProvider(context)
}
