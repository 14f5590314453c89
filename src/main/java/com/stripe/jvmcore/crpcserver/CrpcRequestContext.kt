package com.stripe.jvmcore.crpcserver

import com.stripe.jvmcore.loggingmodels.Trace

/**
 * The context of one cRPC request, handed through to the service's handlers and loggers; the
 * trace context, when the caller sent one, links the server's traces to the caller's.
 */
class CrpcRequestContext(val traceContext: Trace.Context? = null)
