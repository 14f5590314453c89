package com.stripe.spos.testingconfig

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Settings that testers change on a device; blank means not set.
 */
@Singleton
class TestingConfigRepository @Inject constructor() {
    val localIpOverride = MutableStateFlow("")
}
