package com.stripe.core.hardware.updates

/** Installs updates on the reader. */
class ReaderUpdateController
