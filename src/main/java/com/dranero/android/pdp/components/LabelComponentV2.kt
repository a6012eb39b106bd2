/*
 * Text view that builds its text from LabelPropsV2 and restyles itself from LabelStyleV2. render
 * and applyStyle are independent, so a style stays in place when new props arrive.
 */
package com.dranero.android.pdp.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/** A text view that shows [LabelPropsV2] and hides itself when they give no text. */
class LabelComponentV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun render(props: LabelPropsV2?) {
        val args = props?.params.orEmpty().toTypedArray()
        // The order of the branches sets priority: a literal label beats any resource, and a
        // plural resource beats a singular one. For example, label "Hi" together with
        // pluralTextRes shows "Hi". The same params format whichever resource is used.
        val label: String? = when {
            props == null -> null
            props.label != null -> props.label
            props.pluralTextRes != null ->
                resources.getQuantityString(props.pluralTextRes, props.pluralQuantity, *args)
            props.singularTextRes != null -> context.getString(props.singularTextRes, *args)
            else -> null
        }
        text = label.orEmpty()
        // Null props, an empty literal label and empty formatted text all set GONE, so the view
        // takes no space.
        visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun applyStyle(style: LabelStyleV2) {
        textSize = style.textSize
        setTypeface(null, if (style.isBold) Typeface.BOLD else Typeface.NORMAL)
        // A null textColor keeps the current colour. A non-null value is treated as a colour
        // resource and resolved through the context.
        style.textColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
    }
}

/**
 * Defaults are size 14, applied through the TextView textSize setter in sp, no bold, and no colour
 * change.
 */
data class LabelStyleV2(
    val textSize: Float = 14f,
    val isBold: Boolean = false,
    val textColor: Int? = null
) : Style()
