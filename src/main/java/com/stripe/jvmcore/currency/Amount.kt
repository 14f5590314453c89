package com.stripe.jvmcore.currency

import com.neovisionaries.i18n.CurrencyCode
import java.io.Serializable
import java.util.Locale

/**
 * A monetary amount, in the smallest integer-represented unit for the currency.
 */
data class Amount(
    val value: Long,
    val currency: CurrencyCode
) : Serializable {
    @Throws(IllegalArgumentException::class)
    constructor(value: Long, currencyCode: String) : this(
        value = value,
        currency = when {
            currencyCode.isBlank() -> CurrencyCode.USD
            else -> CurrencyCode.getByCodeIgnoreCase(currencyCode)
                ?: throw IllegalArgumentException("Unsupported currency $currencyCode")
        }
    )

    val currencyCode: String
        get() = currency.name.lowercase(Locale.US)
}

/**
 * An amount used by Quick-EMV
 */
val QUICK_EMV_AMOUNT = Amount(5001, CurrencyCode.USD)
