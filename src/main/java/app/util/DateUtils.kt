/*
 * Renders a date as the full month name, a comma and a four-digit year, in the given locale.
 */
package app.util

import com.dranero.android.sdk.commons.extensions.formatDate
import java.util.Date
import java.util.Locale

fun Date.formatDateForMonthYear(locale: Locale): String = this.formatDate("MMMM, yyyy", locale)
