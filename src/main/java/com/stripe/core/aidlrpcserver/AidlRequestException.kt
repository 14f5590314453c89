/*
 * Signals a failed AIDL request, with or without an underlying cause.
 */
package com.stripe.core.aidlrpcserver

class AidlRequestException: Exception {
    constructor(message: String): super(message)
    constructor(message: String, cause: Throwable): super(message, cause)
}
