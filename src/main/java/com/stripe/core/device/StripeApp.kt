/*
 * Maps known package names to app entries; fromPackageName returns null for any name not listed.
 */
package com.stripe.core.device

public enum class StripeApp(public val packageName: String) {
    Reader("com.stripe.reader"),
    Updater("com.stripe.updater"),
    ;

    public companion object {
        public fun fromPackageName(packageName: String): StripeApp? = entries.firstOrNull { it.packageName == packageName }
    }
}
