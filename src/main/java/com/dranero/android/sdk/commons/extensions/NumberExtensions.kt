package com.dranero.android.sdk.commons.extensions

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** The ISO code of the currency of [this] locale's country. */
fun Locale.currencyCode(): String = Currency.getInstance(this).currencyCode

fun Locale.currencyCodeOf(): String = currencyCode()

/** The ISO code of the currency of the country with this ISO code. */
fun String.currencyCodeOf(): String = Locale("", this).currencyCode()

fun Locale.currencyFormatted(value: Double): String = NumberFormat.getCurrencyInstance(this).format(value)

/** As [currencyFormatted]; a missing value counts as zero. */
fun Locale.currencyFormattedWithDefaults(value: Double?): String = currencyFormatted(value ?: 0.0)

@JvmName("currencyFormattedWithDefaultsOf")
fun currencyFormattedWithDefaults(locale: Locale, value: Double?): String = locale.currencyFormattedWithDefaults(value)

/** [number] as a price with the currency symbol that [this] locale's country writes. */
fun Locale.formatPriceNativeSymbol(number: Number): String {
    val format = NumberFormat.getCurrencyInstance(this)
    format.currency = Currency.getInstance(this)
    return format.format(number)
}

/** With the digit grouping of [locale]. */
fun Number.formatNumber(locale: Locale): String = NumberFormat.getNumberInstance(locale).format(this)

@JvmName("formatNumberOf")
fun formatNumber(number: Number, locale: Locale): String = number.formatNumber(locale)
