package com.stripe.offlinemode

/** Makes the ids of payments taken offline. */
class OfflineIdGenerator
