/*
 * A UiComponent that inflates a Material Chip and adds it to the parent as soon as it is
 * constructed. On each render it sets the chip's id, text and visibility from the props, then its
 * text size, colour and margins from the style. The text comes from a string resource, formatted
 * with params when there are any. Missing props or empty text hides the chip. A missing style
 * falls back to a default ChipStyle.
 */
package com.dranero.android.pdp.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.extensions.setMargin
import com.dranero.android.pdp.components.extensions.setMarginWithHorizontal
import com.google.android.material.chip.Chip

class ChipComponent(
    lifecycleOwner: LifecycleOwner,
    parent: ViewGroup,
    builder: UiComponent.ComponentBuilder<ChipProps, Actions, ChipStyle>,
    val id: Int? = null
) : UiComponent<ChipProps, Actions, ChipStyle>(
    lifecycleOwner,
    builder
) {

    /**
     * Passing false for attachToRoot takes layout params from the parent without attaching. The
     * init block does the adding.
     */
    val chip: Chip = LayoutInflater.from(parent.context)
        .inflate(R.layout.pdp_chip_component, parent, false) as Chip

    val context: Context = parent.context

    /**
     * Building the component changes the parent, so each instance adds one more chip.
     */
    init {
        parent.addView(chip)
    }

    class Builder : UiComponent.ComponentBuilder<ChipProps, Actions, ChipStyle>(
        style = ChipStyle()
    )

    /**
     * With no textRes the result is empty, and render hides the chip. getText keeps any styling in
     * the resource, while getString spreads params as format arguments and returns a plain String.
     */
    private fun getText(context: Context, props: ChipProps): CharSequence {
        var text: CharSequence = ""
        props.textRes?.let {
            text = if (props.params.isEmpty()) {
                context.getText(it)
            } else {
                context.getString(it, *props.params.toTypedArray())
            }
        }
        return text
    }

    override fun render() {
        // With no fixed id, every render assigns a newly generated id.
        chip.id = id ?: ViewCompat.generateViewId()
        props?.let { props ->
            val textToSet = getText(context, props)
            chip.text = textToSet
            if (textToSet.isEmpty()) {
                chip.visibility = View.GONE
            } else {
                chip.visibility = View.VISIBLE
            }
        } ?: kotlin.run {
            chip.text = ""
            chip.visibility = View.GONE
        }

        chip.requestLayout()

        val style = style ?: ChipStyle()

        // getDimension returns pixels as a float, and toInt truncates them.
        val verticalMargin = context.resources.getDimension(style.verticalMargin).toInt()
        val horizontalMargin = context.resources.getDimension(style.horizontalMargin).toInt()
        // TextView.setTextSize(float) reads this value in sp.
        chip.textSize = style.textSize
        chip.setTextColor(ContextCompat.getColor(context, style.textColor))

        // Both margins must be set. If only one is set it is ignored, and the symmetric
        // verticalMargin is used.
        if (style.topMargin != null && style.bottomMargin != null) {
            val topMargin = context.resources.getDimension(style.topMargin).toInt()
            val bottomMargin = context.resources.getDimension(style.bottomMargin).toInt()
            chip.setMarginWithHorizontal(top = topMargin, bottom = bottomMargin, horizontal = horizontalMargin)
        } else {
            chip.setMargin(vertical = verticalMargin, horizontal = horizontalMargin)
        }
    }
}
