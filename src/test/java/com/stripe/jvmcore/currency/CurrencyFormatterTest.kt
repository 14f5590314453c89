/*
 * Checks `CurrencyFormatter` and `Amount`, which store amounts in minor units. The formatter takes
 * the number of fraction digits from the currency and not from the locale, and places a minus sign
 * before the symbol.
 */
package com.stripe.jvmcore.currency

import com.neovisionaries.i18n.CurrencyCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.Locale

class CurrencyFormatterTest {
    private val formatter = CurrencyFormatter()

    @Test
    fun formatsAnAmountInItsCurrencyWithTheSignFirst() {
        assertEquals("$12.34", formatter.format(Amount(1234, "usd"), Locale.US))
        assertEquals("-$12.34", formatter.format(-1234, CurrencyCode.USD, Locale.US))
        // An unknown code with explicit fraction digits is upper-cased and printed with a space:
        // 150 with 2 digits is "XYZ 1.50".
        assertEquals("XYZ 1.50", formatter.format(150, "xyz", 2, Locale.US))
        // The same amount printed as a bare number with no symbol.
        assertEquals("12.34", formatter.formatWithoutCurrency(Amount(1234, CurrencyCode.EUR), Locale.US))
    }

    @Test
    fun fractionDigitsFollowTheCurrencyNotTheLocale() {
        // 123456 minor units: JPY has no fraction digits (¥123,456), BHD has three (123.456), and
        // USD keeps two even under the Japan locale.
        assertEquals("¥123,456", formatter.format(Amount(123456, CurrencyCode.JPY), Locale.US))
        assertEquals("BHD123.456", formatter.format(Amount(123456, CurrencyCode.BHD), Locale.US))
        assertEquals("$1,234.56", formatter.format(Amount(123456, CurrencyCode.USD), Locale.JAPAN))
        assertEquals("-25.99", formatter.formatWithoutCurrency(Amount(-2599, CurrencyCode.USD), Locale.US))
    }

    @Test
    fun amountCurrencyFromItsCode() {
        // An empty code gives USD.
        assertEquals(CurrencyCode.USD, Amount(1, "").currency)
        // The stored code is lower case whatever case it was given in.
        assertEquals("cad", Amount(1, "CAD").currencyCode)
        // An unrecognised code fails as soon as the `Amount` is built.
        assertThrows(IllegalArgumentException::class.java) { Amount(1, "nope") }
    }
}
