package com.stripe.core.accessibility

/**
 * Failures of the accessibility service. The class is sealed, so a when over its subtypes can be
 * exhaustive. Only AccessibilityError carries data.
 */
sealed class AccessibilityException : Exception() {
    /**
     * Thrown when the accessibility service is not installed.
     */
    data object AccessibilityServiceNotInstalled : AccessibilityException()

    /**
     * Wraps an [AccessibilityResult] error.
     */
    data class AccessibilityError(val error: AccessibilityResult) : AccessibilityException()

    /**
     * Thrown when the accessibility service is not connected.
     */
    data object AccessibilityServiceNotConnected : AccessibilityException()

    /**
     * Thrown when the accessibility service is in use by another process.
     */
    data object AccessibilityServiceInUseByOtherProcess : AccessibilityException()
}
