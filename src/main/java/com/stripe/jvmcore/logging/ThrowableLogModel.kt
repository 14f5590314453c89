package com.stripe.jvmcore.logging

import com.stripe.proto.model.observability.schema.crash.Error

/**
 * The log model of a throwable thrown on the given thread, with its causes.
 */
fun Throwable.toLogModel(isForeground: Boolean, thread: Thread): Error = Error(
    type = javaClass.name,
    message = message.orEmpty(),
    stack_trace = stackTrace.map { it.toString() },
    cause = cause?.takeIf { it !== this }?.toLogModel(isForeground, thread),
    is_foreground = isForeground,
    thread_name = thread.name,
)
