/*
 * View and drawable styling helpers: resource string lookup, a stroke color on shape backgrounds,
 * and toggling the strikethrough or underline paint flags.
 */
package app.ui.extensions

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.dranero.android.sdk.commons.extensions.dpToPx
import com.dranero.android.sdk.commons.extensions.getColorCompat

fun View.getString(@StringRes res: Int): String = resources.getString(res)

/**
 * strokeWidth is given in dp and converted to pixels. Any drawable that is not a GradientDrawable
 * is left unchanged.
 */
fun Drawable.setStrokeColor(
    context: Context,
    @ColorRes colorRes: Int,
    strokeWidth: Int
) {
    (this as? GradientDrawable)?.setStroke(
        dpToPx(context, strokeWidth),
        getColorCompat(context, colorRes)
    )
}

/**
 * Strokes the view's background, with a default width of 1 dp.
 */
fun View.setStrokeColor(@ColorRes colorRes: Int, strokeWidth: Int = 1) {
    background.setStrokeColor(context, colorRes, strokeWidth)
}

fun TextView.strikethrough(isStrikeThrough: Boolean) {
    // OR sets the flag and AND with its inverse clears it, so other paint flags, such as
    // underline, stay as they were.
    paintFlags = if (isStrikeThrough) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

fun TextView.underline(isUnderline: Boolean) {
    paintFlags = if (isUnderline) {
        paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
