package com.dranero.android.deals.iii_components.base

import java.util.Locale

/** The locales the deals rows size their add button for. */
object DealsConstants {
    val LOCALE_EN_US = Locale("en", "US")
    val LOCALE_EN_ZA = Locale("en", "ZA")
    val LOCALE_ES_AR = Locale("es", "AR")
    val LOCALE_ES_DO = Locale("es", "DO")
    val LOCALE_PT_BR = Locale("pt", "BR")
}
