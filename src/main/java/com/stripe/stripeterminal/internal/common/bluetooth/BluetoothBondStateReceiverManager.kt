package com.stripe.stripeterminal.internal.common.bluetooth

/** Registers the receiver of Bluetooth bond-state changes. */
class BluetoothBondStateReceiverManager
