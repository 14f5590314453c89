/*
 * Modes passed to speakInstructionalMessage along with the message.
 */
package com.stripe.core.accessibility

enum class ProcessingMode {
    Assertive,
    Polite
}
