/*
 * Binds ArmadaNetworkConnectivityRepository to a DefaultArmadaNetworkConnectivityRepository built
 * from the connectivity repository and the OkHttp client.
 */
package com.stripe.core.connectivity.dagger

import com.stripe.core.connectivity.ArmadaNetworkConnectivityRepository
import com.stripe.core.connectivity.ConnectivityRepository
import com.stripe.core.connectivity.DefaultArmadaNetworkConnectivityRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
object ConnectivityModule {
    @Provides
    @Singleton
    fun provideNetworkConnectivityRepository(
        connectivityRepository: ConnectivityRepository,
        okHttpClient: OkHttpClient,
    ): ArmadaNetworkConnectivityRepository =
        DefaultArmadaNetworkConnectivityRepository(connectivityRepository, okHttpClient)
}
