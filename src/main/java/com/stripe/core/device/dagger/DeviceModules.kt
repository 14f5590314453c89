/*
 * Dagger modules for device facts: the local IP address provider, the client device type with its
 * parser, and the local-IP override capability. The device type comes from parsing Build values
 * with ClientDeviceTypeParser. @Reusable lets Dagger cache the parser and the device type, but
 * does not promise a single instance. The @JvmName annotations fix the JVM names of those provider
 * methods.
 */
package com.stripe.core.device.dagger

import com.stripe.core.connectivity.ConnectivityRepository
import com.stripe.core.device.BuildValues
import com.stripe.core.device.ClientDeviceType
import com.stripe.core.device.ClientDeviceTypeParser
import com.stripe.core.device.DefaultLocalIpAddressProvider
import com.stripe.core.device.LocalIpAddressProvider
import com.stripe.core.device.LocalIpOverrideCapabilityProvider
import com.stripe.core.device.ReleaseLocalIpOverrideCapabilityProvider
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.spos.testingconfig.TestingConfigRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
object ApiDeviceInfoModule {
    /**
     * Unscoped: each request builds a new DefaultLocalIpAddressProvider from testing config,
     * connectivity and the override capability, with a logger created for that class.
     */
    @Provides
    @JvmName("provideLocalIpAddress\$device_release")
    fun provideLocalIpAddress(
        testingConfigRepository: TestingConfigRepository,
        connectivityRepository: ConnectivityRepository,
        localIpOverrideCapabilityProvider: LocalIpOverrideCapabilityProvider,
        loggerFactory: LoggerFactory,
    ): LocalIpAddressProvider = DefaultLocalIpAddressProvider(
        testingConfigRepository,
        connectivityRepository,
        localIpOverrideCapabilityProvider,
        loggerFactory.create(DefaultLocalIpAddressProvider::class.java),
    )
}

@Module
object DeviceInfoModule {
    @Provides
    @Reusable
    @JvmName("provideClientDeviceType\$device_release")
    fun provideClientDeviceType(parser: ClientDeviceTypeParser): ClientDeviceType = parser.parse()

    @Provides
    @Reusable
    @JvmName("provideClientDeviceTypeParser\$device_release")
    fun provideClientDeviceTypeParser(buildValues: BuildValues): ClientDeviceTypeParser =
        ClientDeviceTypeParser(buildValues)
}

@Module
object LocalIpOverrideModule {
    /**
     * The capability is read from the feature flags through
     * ReleaseLocalIpOverrideCapabilityProvider and is made again on each injection.
     */
    @Provides
    fun provideLocalIpOverrideCapabilityProvider(
        featureFlagsRepository: FeatureFlagsRepository,
    ): LocalIpOverrideCapabilityProvider = ReleaseLocalIpOverrideCapabilityProvider(featureFlagsRepository)
}
