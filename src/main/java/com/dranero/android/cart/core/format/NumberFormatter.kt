package com.dranero.android.cart.core.format

import com.dranero.android.sdk.commons.extensions.formatPriceNativeSymbol
import java.util.Locale

/**
 * Process-wide state: the last locale set applies to every caller.
 */
object NumberFormatter {

    private var locale: Locale? = null

    // Empty when no locale has been configured yet
    fun format(num: Number): String {
        return locale?.formatPriceNativeSymbol(num) ?: ""
    }

    /**
     * Passing null makes format return an empty string again.
     */
    fun setLocale(locale: Locale?) {
        this.locale = locale
    }
}
