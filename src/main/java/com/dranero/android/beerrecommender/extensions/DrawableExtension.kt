package com.dranero.android.beerrecommender.extensions

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * An Extension that compares a Drawable with another Drawable through 1x1 bitmaps
 */
fun Drawable.compareTo(drawableToBeComparedWith: Drawable): Boolean =
    (this.toBitmap(1, 1)).sameAs((drawableToBeComparedWith.toBitmap(1, 1)))
