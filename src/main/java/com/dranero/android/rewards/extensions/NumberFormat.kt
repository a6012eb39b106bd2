/*
 * Formats an integer with an explicit sign and locale grouping: 1234 gives +1,234 and 0 gives +0
 * in English.
 */
package com.dranero.android.rewards.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun Int.formatSignedNumber(locale: Locale): String = DecimalFormat("+#,##0;-#", DecimalFormatSymbols(locale)).format(this)
