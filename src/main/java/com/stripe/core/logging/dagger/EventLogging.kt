/*
 * Qualifier that selects the crash handler logging full crash events.
 */
package com.stripe.core.logging.dagger

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
internal annotation class EventLogging
