/*
 * Covers the local IP address provider and DefaultApiDeviceInfoProvider. The IP provider combines
 * an override from TestingConfigRepository, a ConnectivityRepository that reports the mutable ip
 * field, and a capability gated on a feature flag. The device info provider builds the API
 * DeviceInfo from repository data, a decorator and that same IP provider.
 */
package com.stripe.core.device

import com.stripe.core.connectivity.ConnectivityRepository
import com.stripe.core.connectivity.ConnectivityStatus
import com.stripe.core.device.dagger.`ApiDeviceInfoModule_ProvideLocalIpAddress$device_releaseFactory`
import com.stripe.core.device.dagger.LocalIpOverrideModule_ProvideLocalIpOverrideCapabilityProviderFactory
import com.stripe.jvmcore.device.DeviceInfoRepository
import com.stripe.jvmcore.device.PlatformDeviceInfo
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.spos.testingconfig.TestingConfigRepository
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceInfoTest {
    /**
     * Mutable so the test can make the connectivity repository report no address.
     */
    private var ip: String? = "10.0.0.7"
    private val flags = FeatureFlagsRepository()
    private val testingConfig = TestingConfigRepository()
    private val connectivity = object : ConnectivityRepository {
        override val generalConnectivityStatusFlow = flowOf(ConnectivityStatus.AVAILABLE)
        override fun getIpAddress(): String? = ip
    }
    private val localIp = `ApiDeviceInfoModule_ProvideLocalIpAddress$device_releaseFactory`.create(
        { testingConfig },
        { connectivity },
        LocalIpOverrideModule_ProvideLocalIpOverrideCapabilityProviderFactory.create { flags },
        { LoggerFactory() },
    ).get()

    @Test
    fun localIpIsTheOverrideOnlyWhenTheFlagAllowsAndItIsSet() {
        testingConfig.localIpOverride.value = "192.168.1.2"
        // An override is set but the flag is off, so the connectivity address is still returned.
        assertEquals("10.0.0.7", localIp.localIpAddress)

        flags.putFeatureFlags(ReaderFeatureFlags(enable_release_build_to_override_local_ip = true))
        // With enable_release_build_to_override_local_ip on, the override wins.
        assertEquals("192.168.1.2", localIp.localIpAddress)

        // A blank override is ignored, and the connectivity address comes back.
        testingConfig.localIpOverride.value = " "
        assertEquals("10.0.0.7", localIp.localIpAddress)

        ip = null
        // With no connectivity address and no usable override, the result is an empty string, not
        // null.
        assertEquals("", localIp.localIpAddress)
    }

    @Test
    fun apiDeviceInfoIsTheDecoratedProtoFromTheRepository() {
        val platform = object : PlatformDeviceInfo {
            override val serialNumber = "SN1"
            override val hardwareModel = "S700"
            override val hardwareVersion = "1.0"
            override val softwareVersion = "2.3"
            override val mainlandDeviceType = "none"
        }
        val decorator = object : PlatformDeviceInfoDecorator {
            override fun decorate(deviceInfo: DeviceInfo) = deviceInfo.copy(hardware_version = "decorated")
        }

        val info = DefaultApiDeviceInfoProvider(DeviceInfoRepository(platform), decorator, localIp).deviceInfo

        assertEquals(
            DeviceInfo(DeviceInfo.DeviceClass.READER, "SN1", "S700", "10.0.0.7", "decorated", "2.3"),
            info.deviceInfo,
        )
        assertEquals("none", info.mainlandDeviceType)
    }
}
