/*
 * Helpers that reshape typed text: a currency formatter that reads digits as cents, a truncation
 * helper, character filters and a mask formatter. formatTextWithMask filters the input with
 * filterChars or filterNumbers according to the mask's letter slots. When the input outruns the
 * required slots, it promotes optional ones through replacingFirstOccurrence. It then walks the
 * mask, consuming input for slots and copying literals.
 */
package unnamed

import java.text.NumberFormat
import java.util.Locale

/**
 * Digits are read as cents: "$1,234" keeps "1234", which becomes 12.34 and is formatted with two
 * decimals in the default locale. No digits, or only zeros, give an empty string.
 */
fun String.currencyInputFormat(): String {
    val numberFormat = NumberFormat.getInstance(Locale.getDefault());
    numberFormat.maximumFractionDigits = 2;
    numberFormat.minimumFractionDigits = 2;
    val rustText = Regex("[^0-9]", setOf(RegexOption.IGNORE_CASE))
    val sanitizedValue = rustText.replace(this, "")
    val price = if(sanitizedValue.isNotEmpty()) {
        sanitizedValue.toDouble()
    } else 0.0
    val finalPrice= price / 100

    return if (finalPrice == 0.0) "" else numberFormat.format(finalPrice);
}

fun String.deleteExtraCharacters(length: Int): String {
    // A string no longer than length comes back unchanged.
    return if (this.count() >= length) this.substring(0, length) else this;
}

fun String.filterChars(): String {
    return this.replace(Regex("[^a-zA-Z0-9@.]"), "");
}

fun String.filterNumbers(): String {
    return this.replace(Regex("[^0-9]"), "");
}

// Mask symbols: 'A' takes any allowed character, '9' a digit; 'a' and '0' are optional
// slots that turn into 'A' / '9' when the input is longer than the required slots.
fun String.formatTextWithMask(mask: String, shouldTrim: Boolean): String {
    var value = this.trimOptional(!shouldTrim)
    var maskValue = mask.trimOptional(!shouldTrim)
    var cash = ""
    var valueChars: String
    val hasA = maskValue.filter{ it.toString() == "A" }.isNotEmpty();
    val hasa = maskValue.filter{ it.toString() == "a" }.isNotEmpty();
    val has0 = maskValue.filter{ it.toString() == "0" }.isNotEmpty();
    // Any letter slot in the mask keeps letters as well; otherwise only digits survive.
    valueChars = if (hasA || hasa) {
        value.filterChars();
    } else {
        value.filterNumbers();
    }

    var replacementCharacters = "$valueChars"
    var remaining = replacementCharacters.length;

    val maximumPossible = (maskValue.filter{ it.toString() == "A" } + maskValue.filter{ it.toString() == "9" }).length

    // Example: mask "99-90" with input "1234" has 3 required slots, so one '0' becomes '9' and the
    // result is "12-34".
    val remainingToReplace = remaining - maximumPossible

    for (i in 0 until remainingToReplace) {
        if (hasa) maskValue = maskValue.replacingFirstOccurrence("a", "A")
        else if (has0) maskValue = maskValue.replacingFirstOccurrence("0", "9");
    }

    var anchor = 0
    // anchor indexes the next unused input character. Once all are used, the later mask
    // characters, literals included, are skipped.
    maskValue.forEach { maskChar ->
        if (anchor >= remaining) return@forEach

        when (maskChar.toString()) {
            "A" -> cash += replacementCharacters[anchor++]
            "9" -> cash += replacementCharacters[anchor++].toString().filterNumbers()
            // An unused optional slot swallows a placeholder so the remaining input stays aligned
            "a", "0" -> if (this.count() <= maximumPossible) {
                replacementCharacters = StringBuilder(replacementCharacters).insert(anchor, "*").toString()
                anchor++
                remaining++
            }

            else -> cash += maskChar
        }
    }

    return cash.trimOptional(!shouldTrim)
}

fun String.replacingFirstOccurrence(target: String, replacement: String): String {
    // The match is case-sensitive, so "a" never matches an 'A' slot.
    return this.replaceFirst(target, replacement, ignoreCase = false);
}

private fun String.trimOptional(shouldTrim: Boolean): String {
    var value = this
    if (shouldTrim) value = this.trim()

    return value
}
