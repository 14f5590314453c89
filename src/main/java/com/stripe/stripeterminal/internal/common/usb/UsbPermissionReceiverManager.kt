package com.stripe.stripeterminal.internal.common.usb

/** Registers the receiver of USB permission results. */
class UsbPermissionReceiverManager
