package com.dranero.android.pdp.components.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Sets the same top and bottom margin and the same start and end margin, in pixels. */
fun View.setMargin(vertical: Int, horizontal: Int) =
    setMarginWithHorizontal(top = vertical, bottom = vertical, horizontal = horizontal)

fun View.setMarginWithHorizontal(top: Int, bottom: Int, horizontal: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(horizontal, top, horizontal, bottom)
        it.marginStart = horizontal
        it.marginEnd = horizontal
        layoutParams = it
    }
}

fun Context.createDrawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/** Parses a service date ("2024-05-31T23:59:59Z", "2024-05-31T23:59:59" or "2024-05-31", UTC); null if none fits. */
fun String.toDate(): Date? = listOf("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC"); isLenient = false }
        .let { format -> runCatching { format.parse(this) }.getOrNull() }
}
