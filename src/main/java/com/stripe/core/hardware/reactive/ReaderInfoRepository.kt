package com.stripe.core.hardware.reactive

/** Holds what is known of the connected reader. */
class ReaderInfoRepository
