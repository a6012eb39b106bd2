/*
 * Reformats an EditText's content as a currency amount on every change. Each edit is stripped to
 * its digits with InputFormatter.stripFormatting, and those digits are read as minor units. For
 * example, "$12.34" followed by a typed 5 becomes "12345" and is shown as "$123.45". The watcher
 * detaches itself while it writes the formatted text back, and lastText holds the last output it
 * produced.
 */
package com.dranero.android.crs.util

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.dranero.android.crs.Configuration
import java.text.NumberFormat

internal class CurrencyTextWatcher(private val editText: EditText) : TextWatcher {
    private var lastText: String = ""

    /**
     * Formats in the user's locale, whose currency symbol InputFormatter strips on the next change.
     */
    private val currencyFormat = NumberFormat.getCurrencyInstance(Configuration.instance.locale)

    /**
     * Divides by 100, so the argument counts minor units: 1234.0 is formatted as 12.34 in the
     * configured locale.
     */
    private fun formatCurrency(fieldNumber: Double): String {
        // This range covers every SDK level up to and including 27.
        return if (Build.VERSION.SDK_INT in Int.MIN_VALUE..Build.VERSION_CODES.O_MR1) {
            // puts a space after the currency symbol on API 27 and below
            val view = currencyFormat.format(fieldNumber / 100)
            val currencySymbol = currencyFormat.currency?.symbol ?: ""
            view.replace(
                currencySymbol, "${
                    currencyFormat.currency?.symbol
                } "
            )
        } else {
            currencyFormat.format(fieldNumber / 100)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Text identical to the last formatted output is left alone.
        if (s.toString() != lastText) {
            // Detaching first keeps the setText below from calling this method again recursively.
            editText.removeTextChangedListener(this)
            val rawText = InputFormatter.stripFormatting(s.toString()).trim()
            // Empty or non-numeric input becomes 0.0, so clearing the field shows a zero amount
            // rather than an empty field.
            val cashAmountDigitsOnly = rawText.toDoubleOrNull()?.toDouble() ?: 0.0
            val formattedValue = formatCurrency(cashAmountDigitsOnly)
            lastText = formattedValue
            editText.setText(formattedValue)
            // keep the cursor within the text actually shown
            val lastPosition =
                lastText.length.takeIf { it <= editText.text.length } ?: editText.text.length
            editText.setSelection(lastPosition)
            editText.addTextChangedListener(this)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }
}
