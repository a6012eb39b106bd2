/*
 * Holds the colors and drawables a date picker uses to paint each day cell, read from
 * CustomCalendar styled attributes with fixed defaults. applyStyle picks a look per date from a
 * SelectionStyle: selected or in-range dates first, then highlighted, then enabled, then disabled.
 * The first two show a drawable behind the text, falling back to a built-in circle when no
 * drawable was styled; the last two only set the text color.
 */
package com.dranero.android.sdk.customviews.calendar.datepicker

import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.dranero.android.sdk.commons.extensions.colorOrBlack
import com.dranero.android.sdk.commons.extensions.colorOrWhite
import com.dranero.android.sdk.commons.extensions.getDrawableCompat
import com.dranero.android.sdk.customviews.CustomViewAttributes
import com.dranero.android.sdk.customviews.DrawableResources
import java.util.Calendar

data class ColorScheme(
    @ColorInt val backgroundColor: Int,
    @ColorInt val headerBackgroundColor: Int,
    @ColorInt val headerTextColor: Int,
    @ColorInt val disabledTextColor: Int,
    @ColorInt val enabledDateTextColor: Int,
    @ColorInt val labelColor: Int,
    @ColorInt val highlightTextColor: Int,
    @ColorInt val selectedTextColor: Int,
    val highlightDrawable: Drawable?,
    val selectedDrawable: Drawable?
) {
    /**
     * Missing colors fall back to white or black through colorOrWhite and colorOrBlack, to DKGRAY
     * for labels and to GRAY for disabled text; missing drawables stay null. The array is read but
     * not recycled here.
     */
    constructor(arr: TypedArray) : this(
        headerBackgroundColor = arr.colorOrWhite(CustomViewAttributes.CustomCalendar_headerBackgroundColor),
        headerTextColor = arr.colorOrBlack(CustomViewAttributes.CustomCalendar_headerTextColor),
        enabledDateTextColor = arr.colorOrBlack(CustomViewAttributes.CustomCalendar_enabledDateTextColor),
        labelColor = arr.getColor(CustomViewAttributes.CustomCalendar_labelColor, Color.DKGRAY),
        backgroundColor = arr.colorOrWhite(CustomViewAttributes.CustomCalendar_backgroundColor),
        disabledTextColor = arr.getColor(CustomViewAttributes.CustomCalendar_disabledTextColor, Color.GRAY),
        highlightDrawable = arr.resolveDrawable(CustomViewAttributes.CustomCalendar_highlightResource),
        highlightTextColor = arr.colorOrBlack(CustomViewAttributes.CustomCalendar_highlightTextColor),
        selectedDrawable = arr.resolveDrawable(CustomViewAttributes.CustomCalendar_selectedResource),
        selectedTextColor = arr.colorOrWhite(CustomViewAttributes.CustomCalendar_selectedTextColor)
    )

    /**
     * Branches are checked in order and the first match wins, so a date that is both selected and
     * highlighted gets the selected look. The result is either the image view or Unit and carries
     * no meaning. In the enabled and disabled branches the image view is left as it is.
     */
    fun applyStyle(
        v: TextView,
        iv: AppCompatImageView,
        date: Calendar,
        style: SelectionStyle
    ): Any = when {
        style.inRange(date) || style.dateSelected(date) -> iv.getDrawableCompat(
            textView = v,
            drawable = selectedDrawable,
            color = selectedTextColor,
            resId = DrawableResources.circle_solid
        )
        style.highlight(date) -> iv.getDrawableCompat(
            textView = v,
            drawable = highlightDrawable,
            color = highlightTextColor,
            resId = DrawableResources.circle_border
        )
        style.enabled(date) -> v.setTextColor(enabledDateTextColor)
        else -> v.setTextColor(disabledTextColor)
    }

    private fun AppCompatImageView.getDrawableCompat(
        textView: TextView,
        drawable: Drawable?,
        @ColorInt color: Int,
        @DrawableRes resId: Int
    ) = apply {
        textView.setTextColor(color)
        // A null styled drawable falls back to resId: a solid circle for selections, a bordered
        // circle for highlights.
        setImageDrawable(drawable ?: context.getDrawableCompat(resId))
        visibility = View.VISIBLE
    }

    private companion object {
        // In the companion, so the secondary constructor can use it before the instance exists.
        fun TypedArray.resolveDrawable(arr: Int): Drawable? = getDrawable(arr)
    }
}
