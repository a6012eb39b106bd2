/*
 * Formats a money amount as text by handing it to the shared currencyFormatted helper.
 */
package app.invoice.format

import com.dranero.android.sdk.commons.extensions.currencyFormatted
import java.util.Locale

fun Locale.formatCurrency(amount: Double): String {
    return currencyFormatted(amount)
}
