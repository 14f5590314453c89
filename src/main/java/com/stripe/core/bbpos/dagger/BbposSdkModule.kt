/*
 * Gives Dagger a single DeviceInfoCache per component scope, made with its no-argument
 * constructor.
 */
package com.stripe.core.bbpos.dagger

import com.stripe.core.bbpos.mappers.DeviceInfoCache
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BbposSdkModule {
    @Provides
    @Singleton
    @JvmName("provideDeviceInfoCache\$sdk_release")
    fun provideDeviceInfoCache(): DeviceInfoCache = DeviceInfoCache()
}
