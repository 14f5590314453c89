/*
 * Exposes single reader feature flags as qualified Booleans, so consumers inject one flag rather
 * than the whole flag set. The first three flags are read from FeatureFlagsRepository.featureFlags
 * and the rest from an injected ReaderFeatureFlags. No method is scoped, so a Provider<Boolean>
 * calls its method, and reads the flag again, on each get.
 */
package com.stripe.core.featureflag.dagger

import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.proto.model.config.ReaderFeatureFlags
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Qualifier

/**
 * These qualifiers tell the Boolean bindings apart. Without them, Dagger would report duplicate
 * bindings of Boolean.
 */
@Qualifier annotation class ApplicationSelectionInQuickChipEnabled
@Qualifier annotation class EnableMagStripePin
@Qualifier annotation class TtpAutoReconnectEnabled
@Qualifier annotation class DisablePredip
@Qualifier annotation class EnableNewIncrementalAuthUi

/**
 * Each flag is read from the reader feature flags when it is injected.
 */
@Module
class FeatureFlagModule {
    @Provides
    @ApplicationSelectionInQuickChipEnabled
    fun providesApplicationSelectionInQuickChipEnabledFeatureFlag(repository: FeatureFlagsRepository): Boolean =
        repository.featureFlags.application_selection_in_quick_chip_enabled

    @Provides
    @EnableMagStripePin
    fun providesEnableMagStripePinFeatureFlag(repository: FeatureFlagsRepository): Boolean =
        repository.featureFlags.enable_mag_stripe_pin

    @Provides
    @TtpAutoReconnectEnabled
    fun providesTtpAutoReconnectEnabledFeatureFlag(repository: FeatureFlagsRepository): Boolean =
        repository.featureFlags.ttp_auto_reconnect_enabled

    @Provides
    @DisablePredip
    fun providesDisablePredip(flags: ReaderFeatureFlags): Boolean = flags.disable_predip

    @Provides
    @Named("enable_moto_transactions")
    fun providesEnableMotoTransactionsFeatureFlag(flags: ReaderFeatureFlags): Boolean = flags.enable_moto_transactions

    @Provides
    @EnableNewIncrementalAuthUi
    fun providesEnableNewIncrementalAuthUi(flags: ReaderFeatureFlags): Boolean = flags.enable_new_incremental_auth_ui
}
