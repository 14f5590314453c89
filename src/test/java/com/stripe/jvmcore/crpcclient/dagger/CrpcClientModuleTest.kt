/*
 * Checks that the cRPC module's version provider puts the given client type and version name into
 * a `VersionInfoPb` and adds no other fields.
 */
package com.stripe.jvmcore.crpcclient.dagger

import com.stripe.proto.model.common.VersionInfoPb
import org.junit.Assert.assertEquals
import org.junit.Test

class CrpcClientModuleTest {
    @Test
    fun versionInfoCarriesClientTypeAndVersionName() {
        val info = CrpcClientModule_ProvideVersionInfoPbFactory.provideVersionInfoPb(
            VersionInfoPb.ClientType.ANDROID_SDK, "4.1.0"
        )
        // Equality of the proto message compares every field, so any extra field set by the
        // provider would fail.
        assertEquals(VersionInfoPb(client_type = VersionInfoPb.ClientType.ANDROID_SDK, client_version = "4.1.0"), info)
    }
}
