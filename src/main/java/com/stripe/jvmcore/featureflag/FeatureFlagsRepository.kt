package com.stripe.jvmcore.featureflag

import com.stripe.proto.model.config.ReaderFeatureFlags
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the reader feature flags last received; all flags are off until some arrive.
 */
@Singleton
class FeatureFlagsRepository @Inject constructor() {
    @Volatile
    var featureFlags: ReaderFeatureFlags = ReaderFeatureFlags()
        private set

    fun putFeatureFlags(featureFlags: ReaderFeatureFlags) {
        this.featureFlags = featureFlags
    }
}
