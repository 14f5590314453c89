package com.stripe.core.hardware.reactive.updates

/** Publishes the reader's update callbacks as a stream. */
class ReactiveReaderUpdateListener
