/*
 * Connection states reported for an accessibility service.
 */
package com.stripe.core.accessibility

enum class AccessibilityServiceStatus {
    Connecting,
    Connected,
    Disconnected,
    NotAvailable,
    UnableToConnect
}
