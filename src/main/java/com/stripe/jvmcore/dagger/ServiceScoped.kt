package com.stripe.jvmcore.dagger

import javax.inject.Scope

/**
 * One instance for the life of a service's component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScoped
