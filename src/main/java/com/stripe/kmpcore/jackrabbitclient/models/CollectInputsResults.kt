/*
 * Models the per-input results of a collect-inputs run and the overall success type that lists
 * them.
 */
package com.stripe.kmpcore.jackrabbitclient.models

/**
 * The state each toggle of an input ended in.
 */
enum class ToggleResult { ENABLED, DISABLED, SKIPPED }

/**
 * The successful result, holding one entry per collected input.
 */
class KmpCollectInputsResultSuccess(val results: List<CollectInputsSingleResult>) : KmpCollectInputsResult()

/**
 * Every input kind reports whether it was skipped and its toggles. Each subclass adds its own
 * nullable value, such as email or signature SVG.
 */
sealed class CollectInputsSingleResult {
    abstract val skipped: Boolean
    abstract val toggles: List<ToggleResult>
}

class EmailResult(override val skipped: Boolean, val email: String?, override val toggles: List<ToggleResult>) :
    CollectInputsSingleResult()

class NumericResult(override val skipped: Boolean, val numericString: String?, override val toggles: List<ToggleResult>) :
    CollectInputsSingleResult()

class PhoneResult(override val skipped: Boolean, val phone: String?, override val toggles: List<ToggleResult>) :
    CollectInputsSingleResult()

class SelectionResult(override val skipped: Boolean, val selection: String?, override val toggles: List<ToggleResult>) :
    CollectInputsSingleResult()

class SignatureResult(override val skipped: Boolean, val signatureSvg: String?, override val toggles: List<ToggleResult>) :
    CollectInputsSingleResult()

class TextResult(override val skipped: Boolean, val text: String?, override val toggles: List<ToggleResult>) :
    CollectInputsSingleResult()
