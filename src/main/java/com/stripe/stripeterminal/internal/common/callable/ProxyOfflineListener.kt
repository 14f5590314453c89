package com.stripe.stripeterminal.internal.common.callable

/** Passes offline-mode events on to the application's offline listener. */
class ProxyOfflineListener
