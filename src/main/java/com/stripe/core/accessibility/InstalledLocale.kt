/*
 * Pairs a locale code string with its version string.
 */
package com.stripe.core.accessibility

data class InstalledLocale(
    val code: String,
    val version: String
)
