package com.stripe.core.bbpos.mappers

/** Keeps the reader's device information. */
class DeviceInfoCache
