package com.stripe.offlinemode.forwarding

/** Forwards the payments stored offline once the network is back. */
class OfflineForwardingManager
