package com.dranero.android.deals.iii_components.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dranero.android.deals.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun ViewGroup.inflate(@LayoutRes layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

/** Calls [event] with the holder's adapter position and the view when its row is clicked. */
fun <T : RecyclerView.ViewHolder> listen(holder: T, event: (position: Int, view: View) -> Unit): T {
    holder.itemView.setOnClickListener { event(holder.adapterPosition, it) }
    return holder
}

/** Draws [divider] between the rows of the list. */
fun RecyclerView.addDecoration(@DrawableRes divider: Int) {
    val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    createDrawable(context, divider)?.let { decoration.setDrawable(it) }
    addItemDecoration(decoration)
}

fun createDrawable(context: Context, @DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(context, drawable)

fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun TextView.setTextColorCompat(@ColorRes resId: Int) = setTextColor(context.getColorCompat(resId))

fun Drawable.setColorFilterCompat(color: Int) {
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}

/** Loads the image at [url] into the view; the placeholder shows while it loads or when there is none. */
fun ImageView.updateDrawable(url: String?) {
    Glide.with(this).load(url).placeholder(R.drawable.deals_image_placeholder).into(this)
}

/** Shows [text] struck through (an old price). */
fun TextView.strikeThroughText(text: String) {
    this.text = text
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/** Underlines the text the view shows. */
fun TextView.underLine() {
    text = SpannableString(text).apply { setSpan(UnderlineSpan(), 0, length, 0) }
}

fun Double.doubleToCurrencyString(locale: Locale): String = NumberFormat.getCurrencyInstance(locale).format(this)

fun Double.isNotZero() = this != 0.0

fun <K, V> HashMap<K, V>.getOrDefaultCompat(key: K, default: V): V = get(key) ?: default

/** The number of characters of the number as text (its digits and sign). */
fun Int.length() = toString().length

fun Int.sum(vararg others: Int) = this + others.sum()

/** These dp in pixels. */
fun Int.toPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** These dp in pixels, for layout margins. */
fun Int.toDp() = toPx()

/** Parses a service date ("2024-05-31T23:59:59Z", "2024-05-31T23:59:59" or "2024-05-31", UTC); null if none fits. */
fun String.toDate(): Date? = listOf("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC"); isLenient = false }
        .let { format -> runCatching { format.parse(this) }.getOrNull() }
}
