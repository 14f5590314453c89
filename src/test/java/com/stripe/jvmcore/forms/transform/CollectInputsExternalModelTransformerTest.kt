/*
 * Checks that `CollectInputsExternalModelTransformer` turns a successful multiplatform
 * input-collection result into the public SDK result list. Each input kind becomes the SDK type of
 * the same name in the same position, and each keeps its boolean flag, its value and its toggle
 * list.
 */
package com.stripe.jvmcore.forms.transform

import com.stripe.kmpcore.jackrabbitclient.models.EmailResult
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResultSuccess
import com.stripe.kmpcore.jackrabbitclient.models.NumericResult
import com.stripe.kmpcore.jackrabbitclient.models.PhoneResult
import com.stripe.kmpcore.jackrabbitclient.models.SelectionResult
import com.stripe.kmpcore.jackrabbitclient.models.SignatureResult
import com.stripe.kmpcore.jackrabbitclient.models.TextResult
import com.stripe.kmpcore.jackrabbitclient.models.ToggleResult
import com.stripe.stripeterminal.external.models.ToggleResult as SdkToggle
import com.stripe.stripeterminal.external.models.EmailResult as SdkEmail
import com.stripe.stripeterminal.external.models.NumericResult as SdkNumeric
import com.stripe.stripeterminal.external.models.PhoneResult as SdkPhone
import com.stripe.stripeterminal.external.models.SelectionResult as SdkSelection
import com.stripe.stripeterminal.external.models.SignatureResult as SdkSignature
import com.stripe.stripeterminal.external.models.TextResult as SdkText
import org.junit.Assert.assertEquals
import org.junit.Test

class CollectInputsExternalModelTransformerTest {
    @Test
    fun transformsEachResultKindAndItsToggles() {
        // One toggle of each kind, in a fixed order, to check that the mapping keeps order and
        // maps each value to itself.
        val toggles = listOf(ToggleResult.ENABLED, ToggleResult.DISABLED, ToggleResult.SKIPPED)
        val sdkToggles = listOf(SdkToggle.ENABLED, SdkToggle.DISABLED, SdkToggle.SKIPPED)
        // One result of each of the six kinds. Only the email carries toggles, and the text result
        // has a null value and the flag set.
        val kmp = KmpCollectInputsResultSuccess(
            listOf(
                EmailResult(false, "a@b.c", toggles),
                NumericResult(false, "42", emptyList()),
                PhoneResult(false, "+1555", emptyList()),
                SelectionResult(false, "blue", emptyList()),
                SignatureResult(false, "<svg/>", emptyList()),
                TextResult(true, null, emptyList()),
            )
        )
        // `assertEquals` on lists checks order, so the output must keep the input order. The null
        // text value passes through as null.
        assertEquals(
            listOf(
                SdkEmail(false, "a@b.c", sdkToggles),
                SdkNumeric(false, "42", emptyList()),
                SdkPhone(false, "+1555", emptyList()),
                SdkSelection(false, "blue", emptyList()),
                SdkSignature(false, "<svg/>", emptyList()),
                SdkText(true, null, emptyList()),
            ),
            CollectInputsExternalModelTransformer().transform(kmp)
        )
    }
}
