/*
 * Formats an amount as a currency string for this locale through the SDK's currencyFormatted
 * extension.
 */
package app.util

import com.dranero.android.sdk.commons.extensions.currencyFormatted
import java.util.Locale

fun Locale.formatCurrency(value: Double): String = this.currencyFormatted(value)
