package com.stripe.jvmcore.hardware.magstripe

/** Why a magstripe collection is allowed (tagged as "MagStripeAllowReason"). */
class MagStripePaymentCollectionAuthority
