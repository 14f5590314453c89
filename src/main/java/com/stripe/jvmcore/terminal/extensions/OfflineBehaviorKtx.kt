/*
 * Converts offline behavior between the proto payment intent options enum and the SDK enum, in
 * both directions.
 */
package com.stripe.jvmcore.terminal.extensions

import com.stripe.proto.api.sdk.CreatePaymentIntentOptions
import com.stripe.stripeterminal.external.models.OfflineBehavior

internal fun CreatePaymentIntentOptions.OfflineBehavior.toOfflineBehavior(): OfflineBehavior =
  when (this) {
    // An invalid proto value falls back to REQUIRE_ONLINE instead of failing, so the result is
    // never null. The reverse mapping never produces BEHAVIOR_INVALID.
    CreatePaymentIntentOptions.OfflineBehavior.BEHAVIOR_INVALID,
    CreatePaymentIntentOptions.OfflineBehavior.REQUIRE_ONLINE -> OfflineBehavior.REQUIRE_ONLINE
    CreatePaymentIntentOptions.OfflineBehavior.PREFER_ONLINE -> OfflineBehavior.PREFER_ONLINE
    CreatePaymentIntentOptions.OfflineBehavior.FORCE_OFFLINE -> OfflineBehavior.FORCE_OFFLINE
  }

fun OfflineBehavior.toOfflineBehaviorProto(): CreatePaymentIntentOptions.OfflineBehavior =
  when (this) {
    OfflineBehavior.REQUIRE_ONLINE -> CreatePaymentIntentOptions.OfflineBehavior.REQUIRE_ONLINE
    OfflineBehavior.PREFER_ONLINE -> CreatePaymentIntentOptions.OfflineBehavior.PREFER_ONLINE
    OfflineBehavior.FORCE_OFFLINE -> CreatePaymentIntentOptions.OfflineBehavior.FORCE_OFFLINE
  }
