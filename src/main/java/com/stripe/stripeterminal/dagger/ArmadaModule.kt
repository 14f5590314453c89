/*
 * Supplies the Armada service URL provider, qualified with @Armada.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.jvmcore.crpcclient.CrpcClient.BaseUrlProvider
import com.stripe.jvmcore.dagger.Armada
import com.stripe.jvmcore.environment.EnvironmentProvider
import dagger.Module
import dagger.Provides
import com.stripe.jvmcore.client.dagger.ArmadaModule as ClientArmadaModule

@Module
object ArmadaModule {
    /**
     * Delegates to the client module, which derives the URL from the current environment.
     */
    @Armada
    @Provides
    fun provideArmadaServiceUrlProvider(environmentProvider: EnvironmentProvider): BaseUrlProvider =
        ClientArmadaModule.provideServiceUrlProvider(environmentProvider)
}
