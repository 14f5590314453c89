/*
 * Gates the local IP override on a release feature flag, which is read from the repository on
 * every access.
 */
package com.stripe.core.device

import com.stripe.jvmcore.featureflag.FeatureFlagsRepository

class ReleaseLocalIpOverrideCapabilityProvider(
    private val featureFlagsRepository: FeatureFlagsRepository
) : LocalIpOverrideCapabilityProvider {
    override val isLocalIpOverrideEnabled: Boolean
        get() = featureFlagsRepository.featureFlags.enable_release_build_to_override_local_ip
}
