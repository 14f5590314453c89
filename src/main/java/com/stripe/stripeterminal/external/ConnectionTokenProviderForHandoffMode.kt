package com.stripe.stripeterminal.external

/** Marks the connection token provider that handoff mode replaces with a token over RPC. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConnectionTokenProviderForHandoffMode
