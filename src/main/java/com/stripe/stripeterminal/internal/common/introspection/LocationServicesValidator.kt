package com.stripe.stripeterminal.internal.common.introspection

import android.content.Context

/**
 * Checks the location services the SDK needs, on the application's context.
 */
class LocationServicesValidator(val context: Context)
