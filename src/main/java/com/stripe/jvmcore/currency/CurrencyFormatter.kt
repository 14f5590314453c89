package com.stripe.jvmcore.currency

import com.neovisionaries.i18n.CurrencyCode
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class CurrencyFormatter @Inject constructor() {

    /**
     * Formats a smallest-possible-unit integer amount based on the currency and provided
     * Locale, if not null.
     *
     * With a null Locale the current system locale is used for formatting.
     */
    fun format(amount: Long, currency: CurrencyCode, locale: Locale? = null): String {
        return format(
            amount = amount,
            currencyCode = currency.name,
            decimals = currency.minorUnit,
            locale = locale
        )
    }

    fun format(amount: Amount, locale: Locale? = null): String {
        return format(amount.value, amount.currency, locale)
    }

    /**
     * Formats an integer amount based on the currency and provided Locale, if not null.
     *
     * With a null Locale the current system locale is used for formatting. If the currency
     * code is not recognized, the upper-cased code is followed by the plain amount.
     */
    fun format(
        amount: Long,
        currencyCode: String,
        decimals: Int,
        locale: Locale? = null
    ): String {
        var decimalDigits = decimals
        if (decimals < 0) {
            decimalDigits = 0
        }
        val amountBigDecimal = BigDecimal.valueOf(amount).movePointLeft(decimalDigits)
        val sign = if (amountBigDecimal.signum() == -1) "-" else ""
        return try {
            val formatter: NumberFormat =
                if (locale == null) NumberFormat.getCurrencyInstance() else NumberFormat.getCurrencyInstance(locale)
            formatter.currency = Currency.getInstance(currencyCode)
            formatter.minimumFractionDigits = decimalDigits
            formatter.maximumFractionDigits = decimalDigits
            sign + formatter.format(amountBigDecimal.abs())
        } catch (e: IllegalArgumentException) {
            sign + (currencyCode.uppercase(Locale.ROOT) + ' ' + amountBigDecimal.abs()).trimStart()
        }
    }

    fun formatWithoutCurrency(amount: Amount, locale: Locale? = null): String {
        return format(amount.value, "", amount.currency.minorUnit, locale).trim()
    }
}
