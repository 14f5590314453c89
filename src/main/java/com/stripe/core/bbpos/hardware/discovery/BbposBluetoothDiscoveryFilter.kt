package com.stripe.core.bbpos.hardware.discovery

/** Filters the Bluetooth readers found in discovery. */
class BbposBluetoothDiscoveryFilter
