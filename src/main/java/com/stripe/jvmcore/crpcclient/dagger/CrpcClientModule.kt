/*
 * Binds one singleton VersionInfoPb that pairs the bound ClientType with the raw @VersionName
 * string, the fields allowExtendedTransactions reads.
 */
package com.stripe.jvmcore.crpcclient.dagger

import com.stripe.jvmcore.dagger.VersionName
import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.proto.model.common.VersionInfoPb.ClientType
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object CrpcClientModule {
    @Provides
    @Singleton
    fun provideVersionInfoPb(clientType: ClientType, @VersionName versionName: String): VersionInfoPb {
        return VersionInfoPb(client_type = clientType, client_version = versionName)
    }
}
