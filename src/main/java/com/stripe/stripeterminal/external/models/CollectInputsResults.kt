/*
 * Models the outcome of collecting one input of each kind. Every result says whether the input was
 * skipped, carries the outcome of each toggle, and holds its value as a nullable string.
 */
package com.stripe.stripeterminal.external.models

enum class ToggleResult { ENABLED, DISABLED, SKIPPED }

/**
 * Sealed, so a when over a CollectInputsResult can check its subclasses exhaustively, and any
 * result can be asked for skipped and toggles without a cast.
 */
sealed class CollectInputsResult {
    abstract val skipped: Boolean
    abstract val toggles: List<ToggleResult>
}

data class EmailResult(override val skipped: Boolean, val email: String?, override val toggles: List<ToggleResult>) :
    CollectInputsResult()

data class NumericResult(override val skipped: Boolean, val numericString: String?, override val toggles: List<ToggleResult>) :
    CollectInputsResult()

data class PhoneResult(override val skipped: Boolean, val phone: String?, override val toggles: List<ToggleResult>) :
    CollectInputsResult()

data class SelectionResult(override val skipped: Boolean, val selection: String?, override val toggles: List<ToggleResult>) :
    CollectInputsResult()

data class SignatureResult(override val skipped: Boolean, val signatureSvg: String?, override val toggles: List<ToggleResult>) :
    CollectInputsResult()

data class TextResult(override val skipped: Boolean, val text: String?, override val toggles: List<ToggleResult>) :
    CollectInputsResult()
