/*
 * Locale checks and a day-and-month date pattern chosen per locale.
 */
package com.dranero.android.ratings.extensions

import java.util.Locale

fun Locale.isEnglish() = language == "en"

fun Locale.isSpanish() = language == "es"

val Locale.datePattern
    get() =
        when {
            // Language is checked before country, so Spanish in Brazil (es_BR) gets the Spanish
            // pattern.
            isSpanish() -> "EEEE d 'de' MMMM"
            isBrazilianPortuguese -> "EEEE, d 'de' MMMM"
            else -> "EEEE, MMMM d"
        }
val Locale.isBrazilianPortuguese: Boolean
    get() = this.country == "BR"
