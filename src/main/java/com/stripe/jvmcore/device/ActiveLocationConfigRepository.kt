package com.stripe.jvmcore.device

/**
 * The configuration of the location the reader is registered at.
 */
interface ActiveLocationConfigRepository

class DefaultActiveLocationConfigRepository : ActiveLocationConfigRepository
