package com.stripe.stripeterminal.internal.common.storage

/** Stores the names of known Bluetooth readers. */
class BluetoothDeviceNameRepository
