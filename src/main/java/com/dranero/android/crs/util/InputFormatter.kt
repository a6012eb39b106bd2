/*
 * Builds the mask and currency text watchers and holds the string helpers they rely on. These
 * helpers strip separator characters and the currency symbol, classify separator characters, and
 * lay text into '#' masks. MaskTextWatcher uses stripFormatting, fillMask and isSeparator, while
 * CurrencyTextWatcher uses stripFormatting. The currency symbol is looked up again from
 * Configuration on each strip call.
 */
package com.dranero.android.crs.util

import android.text.TextWatcher
import android.widget.EditText
import com.dranero.android.crs.Configuration
import java.text.DecimalFormatSymbols

internal object InputFormatter {

    fun currencyWatcher(editText: EditText): TextWatcher {
        return CurrencyTextWatcher(editText)
    }

    fun maskWatcher(mask: String, ediTxt: EditText): TextWatcher {
        return MaskTextWatcher(mask, ediTxt)
    }

    /**
     * Keeps a decimal separator, unlike stripFormatting: '.' is removed before ',' turns into '.',
     * so "1.234,56" becomes "1234.56". Reversing the two replacements would delete the decimal
     * point as well.
     */
    fun stripToNumber(sentence: String): String {
        val stripped = sentence
            .replace("-", "")
            .replace("(", "")
            .replace(")", "")
            .replace("/", "")
            .replace("*", "")
            .replace(".", "")
            .replace(",", ".")
            .replace(" ", "")
            .replace(currencySymbol(), "")
        return stripped.trim()
    }

    /**
     * Removes both '.' and ',' as well as the other separators, so an amount like "$ 1,234.56"
     * (with "$" as the symbol) comes out as the digits "123456".
     */
    fun stripFormatting(sentence: String): String {
        return sentence
            .replace(".", "")
            .replace("-", "")
            .replace("(", "")
            .replace(")", "")
            .replace("/", "")
            .replace("*", "")
            .replace(",", "")
            .replace(" ", "")
            .replace(currencySymbol(), "")
    }

    /**
     * currency symbol may vary according to the Locale
     */
    private fun currencySymbol(): String {
        // Falls back to "$" when there is no user info or the user info has no locale.
        return if (Configuration.instance.userInfo != null && Configuration.instance.userInfo?.locale != null) {
            val locale = Configuration.instance.userInfo?.locale?.convertStringToLocale()
            DecimalFormatSymbols.getInstance(locale).currencySymbol
        } else {
            "$"
        }
    }

    private fun isDelimiter(ch: Char): Boolean {
        return ch == '.' || ch == '-' || ch == '/'
    }

    private fun isSpacing(ch: Char): Boolean {
        return ch == '(' || ch == ')' || ch == ',' || ch == ' '
    }

    /**
     * True for any of . - / ( ) , and space, which are the same characters that stripFormatting
     * removes apart from the currency symbol.
     */
    fun isSeparator(ch: Char): Boolean {

        return isDelimiter(ch) || isSpacing(ch)
    }

    /**
     * Formats a string using the provided mask, where # takes the next character of the text and any other character is copied. Eg. mask=(###) ###-###, text=1234567890, returns (123) 456-789
     */
    fun formatWithMask(mask: String, text: String): String {
        // An empty mask or empty text yields "". Characters of text beyond the number of '#' slots
        // are ignored.
        var masked = ""
        var pos = 0
        if (mask.isEmpty() || text.isEmpty()) {
            return masked
        }
        for (char in mask) {
            if (char == '#') {
                // Indexing past the end throws, and the break stops at the first unfilled '#', so
                // literals after it are dropped: with mask "(###) ###-###" and text "12345" the
                // result is "(123) 45".
                masked += try {
                    text[pos++]
                } catch (ignore: Exception) {
                    break
                }
            } else {
                masked += char
            }
        }
        return masked
    }

    /**
     * Like [formatWithMask], but skips mask characters once the text is used up while it is shorter than the previous text.
     */
    fun fillMask(mask: String, text: String, previousText: String): String {
        // Literals are added ahead of the cursor while typing: with mask "(###) ###", text "123"
        // and previous "12", the result is "(123) ". With previous "1234" (a deletion), the ')'
        // and ' ' are skipped and the result is "(123".
        var masked = ""
        var pos = 0
        for (char in mask) {
            if (char == '#') {
                masked += try {
                    text[pos++]
                } catch (ignore: Exception) {
                    // Returns at the first '#' that has no character left to fill it.
                    return masked
                }
            } else if (pos != text.length || text.length >= previousText.length) {
                masked += char
            }
        }
        return masked
    }
}
