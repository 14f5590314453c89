/*
 * Supplies the local IP. It uses the testing override when the capability provider allows it and
 * the override is not blank; otherwise it uses the connectivity repository's address, or an empty
 * string when that is null.
 */
package com.stripe.core.device

import com.stripe.core.connectivity.ConnectivityRepository
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import com.stripe.spos.testingconfig.TestingConfigRepository

class DefaultLocalIpAddressProvider(
    private val testingConfigRepository: TestingConfigRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val localIpOverrideCapabilityProvider: LocalIpOverrideCapabilityProvider,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : LocalIpAddressProvider {
    /**
     * Recomputed on every read. For example, if the capability is on but the override is only
     * whitespace, the real address is returned.
     */
    override val localIpAddress: String
        get() =
            if (localIpOverrideCapabilityProvider.isLocalIpOverrideEnabled &&
                testingConfigRepository.localIpOverride.value.isNotBlank()
            ) {
                // Logs on every access that uses the override, because the getter runs each time.
                logger.i("overriding local IP with ${testingConfigRepository.localIpOverride.value}")
                testingConfigRepository.localIpOverride.value
            } else {
                connectivityRepository.getIpAddress().orEmpty()
            }
}
