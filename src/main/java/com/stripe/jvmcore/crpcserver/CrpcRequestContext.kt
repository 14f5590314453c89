package com.stripe.jvmcore.crpcserver

/**
 * The context of one cRPC request, handed through to the service's handlers and loggers.
 */
class CrpcRequestContext
