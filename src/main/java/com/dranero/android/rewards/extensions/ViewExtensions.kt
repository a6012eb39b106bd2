package com.dranero.android.rewards.extensions

import android.graphics.Rect
import android.view.View

fun View?.isMostlyVisible(visibleFraction: Float = 0.5f, viewVisibleRect: Rect = Rect()):
        Boolean = this?.run {
    // If the view is not visible it can't be partially visible
    if (!getGlobalVisibleRect(viewVisibleRect)) return false
    // Compares the visible part of the height with the full height, for example 60 of 100 px
    // visible is 0.6, which passes the default 0.5.
    return viewVisibleRect.height().toFloat() / height > visibleFraction
} ?: false
