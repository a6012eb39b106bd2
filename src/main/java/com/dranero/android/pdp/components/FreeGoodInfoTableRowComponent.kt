package com.dranero.android.pdp.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One step of a free-good deal: the quantity range (its text and values) and the free items, each
 * described with its own values and joined with the separator text.
 */
data class FreeGoodInfoTableRowProps(
    val rangeQuantityLabelId: Int,
    val rangeQuantityPlaceholders: List<String>,
    val rangeItemDescriptionLabelId: Int,
    val rangeItemDescriptionPlaceholders: List<List<String>>,
    val rangeItemDescriptionSeparatorId: Int
) : Props()

class FreeGoodInfoTableRowComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val rangeQuantity = TextView(context)
    val rangeItems = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(rangeQuantity, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rangeItems, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun render(props: FreeGoodInfoTableRowProps) {
        rangeQuantity.text = context.getString(props.rangeQuantityLabelId, *props.rangeQuantityPlaceholders.toTypedArray())
        rangeItems.text = props.rangeItemDescriptionPlaceholders.joinToString(context.getString(props.rangeItemDescriptionSeparatorId)) {
            context.getString(props.rangeItemDescriptionLabelId, *it.toTypedArray())
        }
    }
}
