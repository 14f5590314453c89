package com.stripe.core.hardware.reactive.emv

/** Publishes the reader's configuration callbacks as a stream. */
class ReactiveConfigurationListener
