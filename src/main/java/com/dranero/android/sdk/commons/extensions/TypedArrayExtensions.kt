package com.dranero.android.sdk.commons.extensions

import android.content.res.TypedArray
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes

fun TypedArray.boolOrFalse(@StyleableRes index: Int): Boolean = getBoolean(index, false)

fun TypedArray.boolOrTrue(@StyleableRes index: Int): Boolean = getBoolean(index, true)

fun TypedArray.intOr0(@StyleableRes index: Int): Int = getInt(index, 0)

@ColorInt
fun TypedArray.colorOrBlack(@StyleableRes index: Int): Int = getColor(index, Color.BLACK)

@ColorInt
fun TypedArray.colorOrWhite(@StyleableRes index: Int): Int = getColor(index, Color.WHITE)
