/*
 * Span helpers for strings: one makes a substring clickable, one sets a substring in medium
 * sans-serif, and one builds a SimpleDateFormat from a pattern in the default locale.
 */
package app.ui.extensions

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.view.View
import java.text.SimpleDateFormat
import java.util.Locale

fun createClickableSpan(
    text: String,
    clickableText: String,
    onClick: () -> Unit
): SpannableString {
    val spannableString = SpannableString(text)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }
    }
    // Only the first occurrence gets the span. For "Tap here or here" with "here", characters 4 up
    // to 8 become clickable.
    val startIndex = text.indexOf(clickableText)
    // When clickableText is not found, the unstyled text is returned.
    if (startIndex == -1) return spannableString
    val endIndex = startIndex + clickableText.length
    spannableString.setSpan(clickableSpan, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

fun String.setPartStringToMediumFontStyle(
    value: String
): SpannableString {
    val spannableString = SpannableString(this)
    val startIndex = this.indexOf(value)
    val endIndex = startIndex + value.length
    spannableString.setSpan(TypefaceSpan("sans-serif-medium"), startIndex, endIndex, 0)
    return spannableString
}

/**
 * If the constructor rejects the pattern, it throws, and runCatching turns that into null. Each
 * call builds a new formatter.
 */
fun String.toDateFormat(): SimpleDateFormat? {
    return kotlin.runCatching {
        SimpleDateFormat(this, Locale.getDefault())
    }.getOrDefault(null)
}
