@file:JvmName("ScreenKt")

package app.commons.ui.utils

import android.content.Context

/**
 * The width of the display in pixels.
 */
fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
