/*
 * Checks that six FeatureFlagModule providers each read their own field of ReaderFeatureFlags. For
 * each name, the loop turns exactly one flag on. It then expects the providers' outputs, in list
 * order, to be true only at that name's position.
 */
package com.stripe.core.featureflag

import com.stripe.core.featureflag.dagger.FeatureFlagModule
import com.stripe.core.featureflag.dagger.FeatureFlagModule_ProvidesApplicationSelectionInQuickChipEnabledFeatureFlagFactory
import com.stripe.core.featureflag.dagger.FeatureFlagModule_ProvidesDisablePredipFactory
import com.stripe.core.featureflag.dagger.FeatureFlagModule_ProvidesEnableMagStripePinFeatureFlagFactory
import com.stripe.core.featureflag.dagger.FeatureFlagModule_ProvidesEnableMotoTransactionsFeatureFlagFactory
import com.stripe.core.featureflag.dagger.FeatureFlagModule_ProvidesEnableNewIncrementalAuthUiFactory
import com.stripe.core.featureflag.dagger.FeatureFlagModule_ProvidesTtpAutoReconnectEnabledFeatureFlagFactory
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.proto.model.config.ReaderFeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureFlagModuleTest {
    @Test
    fun eachProviderReadsItsOwnFlag() {
        val module = FeatureFlagModule()
        val repository = FeatureFlagsRepository()
        // This order must match the order of the factories in read below, because the expected
        // list is names mapped one-to-one to a Boolean.
        val names = listOf("quickChip", "magStripePin", "ttpReconnect", "predip", "moto", "incrementalAuth")
        for (on in names) {
            val flags = ReaderFeatureFlags(
                application_selection_in_quick_chip_enabled = on == "quickChip",
                enable_mag_stripe_pin = on == "magStripePin",
                ttp_auto_reconnect_enabled = on == "ttpReconnect",
                disable_predip = on == "predip",
                enable_moto_transactions = on == "moto",
                enable_new_incremental_auth_ui = on == "incrementalAuth",
            )
            // The first three factories read through the repository, so the flags must be stored
            // before they are built. The last three are given the ReaderFeatureFlags object
            // directly.
            repository.putFeatureFlags(flags)
            val read = listOf(
                FeatureFlagModule_ProvidesApplicationSelectionInQuickChipEnabledFeatureFlagFactory.create(module) { repository }.get(),
                FeatureFlagModule_ProvidesEnableMagStripePinFeatureFlagFactory.create(module) { repository }.get(),
                FeatureFlagModule_ProvidesTtpAutoReconnectEnabledFeatureFlagFactory.create(module) { repository }.get(),
                FeatureFlagModule_ProvidesDisablePredipFactory.create(module) { flags }.get(),
                FeatureFlagModule_ProvidesEnableMotoTransactionsFeatureFlagFactory.create(module) { flags }.get(),
                FeatureFlagModule_ProvidesEnableNewIncrementalAuthUiFactory.create(module) { flags }.get(),
            )
            // Example: on = "predip" expects false, false, false, true, false, false.
            assertEquals(names.map { it == on }, read)
        }
    }
}
