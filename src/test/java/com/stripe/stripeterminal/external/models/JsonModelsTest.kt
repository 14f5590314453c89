/*
 * Round-trips the SDK's JSON models through Moshi, with dates in RFC 3339 form. Each model is
 * written, read and written again, and the two JSON strings are compared; direct equality is used
 * where a model compares by value. Further cases check that missing fields take defaults, that
 * nullable Boolean fields keep null, and that the generated SetupIntentOfflineDetails adapter
 * skips the defaults constructor when every field is present.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

class JsonModelsTest {
    /**
     * OfflineDetails and SetupIntentOfflineDetails hold java.util.Date, which Moshi does not
     * serialize without a registered adapter.
     */
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()

    /** Writes the value, reads it back and writes it again: the empty detail classes have no equals of their own. */
    private fun <T : Any> assertRoundTrip(value: T) {
        val adapter = moshi.adapter(value.javaClass)
        val json = adapter.toJson(value)
        assertEquals(json, adapter.toJson(adapter.fromJson(json)))
    }

    @Test
    fun eachModelReadsBackWhatItWrites() {
        // The sixth argument is null, so a null value among the numeric fields is carried through
        // as well.
        val dcc = DynamicCurrencyConversionOptions(100, "eur", 1.1f, 2f, 1.2f, null, 3f, 4f)
        val card = OfflineCardPresentDetails("visa", 12, 2030, "4242", "contact_emv", "Ann", ReceiptDetails(), listOf("en"))
        val qr = WechatPayDisplayQrCode("d", "h", "i", "p", "s")
        val models = listOf(
            CardPresentOptions(true, false, CardPresentRoutingOptions(RoutingPriority.DOMESTIC, listOf(RoutingPriority.INTERNATIONAL)), "x", dcc, Surcharge(5, "ok")),
            CollectedData("cd_1", 7, true),
            DynamicCurrencyConversionDetails("accepted", 100, 1.1f, null, 1.2f, null, null, 4f),
            NextAction("wechat_pay_display_qr_code", qr),
            OfflineDetails("o_1", Date(1_700_000_000_000), card, AmountDetails(), true),
            SetupIntentOfflineDetails("s_1", Date(1_700_000_000_000), card, true),
            Wallet("apple_pay"),
            GeneratedFrom("ch_1", PaymentMethodDetails(), "seti_1"),
        )
        models.forEach { assertRoundTrip(it) }
        // Only type is given; the other fields must take defaults that equal those of
        // NextAction("t").
        assertEquals(NextAction("t"), moshi.adapter(NextAction::class.java).fromJson("""{"type":"t"}"""))
        // JSON with only brand and an empty receipt object still parses, with the remaining fields
        // defaulted.
        assertEquals("visa", moshi.adapter(OfflineCardPresentDetails::class.java).fromJson("""{"brand":"visa","receipt":{}}""")!!.brand)
    }

    @Test
    fun cardPresentOptionsKeepsNullBooleans() {
        val adapter = moshi.adapter(CardPresentOptions::class.java)
        val options = CardPresentOptions(null, null, null, null, null, null)
        assertEquals(options, adapter.fromJson(adapter.toJson(options)))
        // An explicit JSON null stays null instead of becoming false.
        assertNull(adapter.fromJson("""{"requestExtendedAuthorization":null}""")!!.requestExtendedAuthorization)
    }

    @Test
    fun setupIntentOfflineDetailsWithEveryFieldUsesThePlainConstructor() {
        val adapter = SetupIntentOfflineDetailsJsonAdapter(moshi)
        // 1_700_000_000_000 milliseconds is 2023-11-14T22:13:20Z, so the date string and the
        // expected Date match.
        val json = """{"id":"s","storedAt":"2023-11-14T22:13:20Z","cardPresentDetails":null,"requiresUpload":true}"""
        assertEquals(SetupIntentOfflineDetails("s", Date(1_700_000_000_000), null, true), adapter.fromJson(json))
        val constructorRef = adapter.javaClass.getDeclaredField("constructorRef").apply { isAccessible = true }
        // constructorRef stays null because Moshi's generated adapter looks up the defaults
        // constructor only when some field is missing from the JSON.
        assertNull(constructorRef.get(adapter))
    }
}
