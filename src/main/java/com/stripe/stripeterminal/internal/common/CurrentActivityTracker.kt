package com.stripe.stripeterminal.internal.common

import android.app.Activity
import java.util.concurrent.atomic.AtomicReference

/** Keeps the app's current activity, as the app's activity callbacks report it. */
class CurrentActivityTracker {
    val currentActivityRef = AtomicReference<Activity?>(null)
}
