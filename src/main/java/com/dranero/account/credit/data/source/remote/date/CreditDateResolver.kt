package com.dranero.account.credit.data.source.remote.date

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date the credit balances are read on, as the credit screen shows it ("as of").
 */
class CreditDateResolver(private val now: () -> Date = { Date() }) {

    fun resolve(pattern: String?, locale: Locale): String {
        val format = pattern?.let { SimpleDateFormat(it, locale) }
            ?: DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
        return format.format(now())
    }
}
