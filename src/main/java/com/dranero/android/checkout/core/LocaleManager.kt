package com.dranero.android.checkout.core

import android.content.Context
import com.dranero.android.sdk.commons.extensions.formatPriceNativeSymbol
import app.common.core.util.android.locale.LocaleUtils
import java.util.Locale

/**
 * Manager responsible for locale-related operations.
 */
object LocaleManager {
    /**
     * Null until configure runs; applyLocale then throws, while formatNumber returns an empty
     * string.
     */
    var locale: Locale? = null

    /**
     * Apply selected locale configurations to the application.
     *
     * @param context application context
     */
    fun applyLocale(context: Context) {
        locale?.let { locale ->
            LocaleUtils.updateLocale(context, locale)
        } ?: throw IllegalArgumentException("Locale field must be set")
    }

    /**
     * Apply number formatting based on the provided locale.
     *
     * @param number number to be properly formatted
     * @return formatted number
     */
    fun formatNumber(number: Number): String {
        // With no locale set this yields "" rather than failing, so callers may show a blank
        // price.
        return locale?.let { locale ->
            locale.formatPriceNativeSymbol(number)
        } ?: ""
    }
}
