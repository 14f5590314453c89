package com.stripe.offlinemode.storage

/** Stores the payments and settings of offline mode. */
class OfflineRepository
