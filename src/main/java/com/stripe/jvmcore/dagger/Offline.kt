/*
 * A runtime-retained Dagger qualifier that gives Offline-tagged bindings a key of their own.
 */
package com.stripe.jvmcore.dagger

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Offline
