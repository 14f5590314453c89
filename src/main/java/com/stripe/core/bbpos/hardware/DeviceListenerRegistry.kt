package com.stripe.core.bbpos.hardware

/** Holds the listeners of the BBPOS reader's callbacks. */
class DeviceListenerRegistry
