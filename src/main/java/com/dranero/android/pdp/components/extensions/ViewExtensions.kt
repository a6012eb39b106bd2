package com.dranero.android.pdp.components.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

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
