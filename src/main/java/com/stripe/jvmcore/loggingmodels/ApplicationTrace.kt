package com.stripe.jvmcore.loggingmodels

/**
 * An operation that a logger traces from its start to its end.
 */
open class ApplicationTrace
