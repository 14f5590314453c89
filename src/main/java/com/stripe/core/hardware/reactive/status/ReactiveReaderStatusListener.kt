package com.stripe.core.hardware.reactive.status

/** Publishes the reader's status callbacks as a stream. */
class ReactiveReaderStatusListener
