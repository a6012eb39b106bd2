/*
 * Sets a TextView to a field title drawn in black. For optional fields, the localized optional
 * label follows in parentheses, drawn in gray. Each color is a foreground span over its whole
 * piece, and the text is set as SPANNABLE so the spans are kept.
 */
package com.dranero.android.crs.dynamic_forms.extensions

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dranero.android.crs.StringResourceIds

fun TextView.applyTitleSpan(title: String, isOptional: Boolean) {
    val textView = this
    val spannableStringBuilder = SpannableStringBuilder()

    val boldText = SpannableString(title)
    boldText.setSpan(ForegroundColorSpan(Color.BLACK), 0, boldText.length, 0)
    spannableStringBuilder.append(boldText)

    if (isOptional) {
        val coloredText =
            SpannableString(" (${textView.context.getString(StringResourceIds.optional)})")
        coloredText.setSpan(ForegroundColorSpan(Color.GRAY), 0, coloredText.length, 0)
        spannableStringBuilder.append(coloredText)
    }

    // Replaces any existing text.
    textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    textView.gravity = Gravity.START
    // TEXT_ALIGNMENT_GRAVITY makes alignment follow the START gravity set just above, so the text
    // aligns to the start side in both left-to-right and right-to-left layouts.
    textView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
}
