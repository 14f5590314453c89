package com.stripe.offlinemode.helpers

/** Gives offline mode its configuration. */
interface OfflineConfigHelper
