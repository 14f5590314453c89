/*
 * Converts a successful collect-inputs result from the shared client models into the external
 * result types, with one output for each input in the same order. Each result keeps its skipped
 * flag, its value and its toggle states, and toggles are mapped name for name. An empty result
 * list yields an empty list.
 */
package com.stripe.jvmcore.forms.transform

import com.stripe.kmpcore.jackrabbitclient.models.CollectInputsSingleResult
import com.stripe.kmpcore.jackrabbitclient.models.EmailResult
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResultSuccess
import com.stripe.kmpcore.jackrabbitclient.models.NumericResult
import com.stripe.kmpcore.jackrabbitclient.models.PhoneResult
import com.stripe.kmpcore.jackrabbitclient.models.SelectionResult
import com.stripe.kmpcore.jackrabbitclient.models.SignatureResult
import com.stripe.kmpcore.jackrabbitclient.models.TextResult
import com.stripe.kmpcore.jackrabbitclient.models.ToggleResult
import com.stripe.stripeterminal.external.models.CollectInputsResult
import com.stripe.stripeterminal.external.models.ToggleResult as CollectInputToggleResult

class CollectInputsExternalModelTransformer {
    /**
     * Maps each toggle state by name and keeps list order, so [ENABLED, SKIPPED] becomes [ENABLED,
     * SKIPPED] in the external enum. The when has no else branch, so a new source state must get a
     * case here before the code compiles.
     */
    private fun transformToggles(
        toggles: List<ToggleResult>
    ): List<CollectInputToggleResult> =
        toggles.map { toggleResult ->
            when (toggleResult) {
                ToggleResult.ENABLED -> CollectInputToggleResult.ENABLED
                ToggleResult.DISABLED -> CollectInputToggleResult.DISABLED
                ToggleResult.SKIPPED -> CollectInputToggleResult.SKIPPED
            }
        }


    /**
     * The when is used as a value with no else branch, so each subtype of the single result type
     * needs a case here before the code compiles. Fully qualified names are needed because the
     * external classes share simple names with the imported source classes.
     */
    fun transform(kmpCollectInputsResultSuccess: KmpCollectInputsResultSuccess): List<CollectInputsResult> {
        return kmpCollectInputsResultSuccess.results.map { result: CollectInputsSingleResult ->
            when (result) {
                is EmailResult -> com.stripe.stripeterminal.external.models.EmailResult(
                    skipped = result.skipped,
                    email = result.email,
                    toggles = transformToggles(result.toggles),
                )
                is NumericResult -> com.stripe.stripeterminal.external.models.NumericResult(
                    skipped = result.skipped,
                    numericString = result.numericString,
                    toggles = transformToggles(result.toggles),
                )
                is PhoneResult -> com.stripe.stripeterminal.external.models.PhoneResult(
                    skipped = result.skipped,
                    phone = result.phone,
                    toggles = transformToggles(result.toggles),
                )
                is SelectionResult -> com.stripe.stripeterminal.external.models.SelectionResult(
                    skipped = result.skipped,
                    selection = result.selection,
                    toggles = transformToggles(result.toggles),
                )
                is SignatureResult -> com.stripe.stripeterminal.external.models.SignatureResult(
                    skipped = result.skipped,
                    signatureSvg = result.signatureSvg,
                    toggles = transformToggles(result.toggles),
                )
                is TextResult -> com.stripe.stripeterminal.external.models.TextResult(
                    skipped = result.skipped,
                    text = result.text,
                    toggles = transformToggles(result.toggles),
                )
            }
        }
    }
}
