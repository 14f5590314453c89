package com.stripe.core.hardware.status

/** Receives the reader's status changes. */
interface ReaderStatusListener
