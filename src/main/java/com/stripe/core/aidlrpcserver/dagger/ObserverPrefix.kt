package com.stripe.core.aidlrpcserver.dagger

import javax.inject.Qualifier

/**
 * Annotation to add when customizing [AidlRpcServerModule.Base] with custom [com.stripe.core.aidlrpcserver.RequestHandlerObserver] observers
 */
@Qualifier
annotation class ObserverPrefix
