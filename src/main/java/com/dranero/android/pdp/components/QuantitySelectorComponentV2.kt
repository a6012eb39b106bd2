/*
 * Quantity stepper built in code with a minus button, a number field and a plus button. Every
 * programmatic write goes through show, which keeps quantity, the field text and the button states
 * in step. Typing, button presses and leaving the field each report (new, previous) through the
 * matching callback of the current QuantitySelectorAction. render sets the limits and step, then
 * shows the clamped value without calling any callback; events that happen before an action is set
 * are lost.
 */
package com.dranero.android.pdp.components

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.dranero.android.pdp.R

/**
 * Minus button, quantity field and plus button. Every change is reported through the
 * [QuantitySelectorAction] with the new and the previous quantity, kept within min and max.
 */
class QuantitySelectorComponentV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var action: QuantitySelectorAction? = null
    private var minValue = 0
    /**
     * Limits and step stay 0..9999 with step 1 until render replaces them.
     */
    private var maxValue = 9999
    private var stepSize = 1
    /**
     * True only while show writes the field, so the text watcher skips that write and does not
     * report it as a user edit.
     */
    private var rendering = false

    var quantity = 0
        private set

    val minusButton = Button(context).apply { id = R.id.quantityMinus; setText(R.string.pdp_minus) }
    val quantityField = EditText(context).apply {
        id = R.id.quantityField
        inputType = InputType.TYPE_CLASS_NUMBER
        gravity = Gravity.CENTER
        minEms = 3
    }
    val plusButton = Button(context).apply { id = R.id.quantityPlus; setText(R.string.pdp_plus) }

    init {
        orientation = HORIZONTAL
        addView(minusButton)
        addView(quantityField)
        addView(plusButton)
        plusButton.setOnClickListener { step(stepSize, action?.onPlusClicked) }
        minusButton.setOnClickListener { step(-stepSize, action?.onMinusClicked) }
        quantityField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (rendering) return
                val previous = quantity
                // Empty or non-numeric text counts as 0 before clamping. For example, typing 12000
                // with max 9999 stores 9999, but the field still shows 12000 until focus leaves.
                quantity = (s?.toString()?.toIntOrNull() ?: 0).coerceIn(minValue, maxValue)
                action?.onQuantityChange?.invoke(quantity, previous)
            }
        })
        quantityField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val previous = quantity
                // previous is read before show(quantity), which leaves quantity unchanged, so both
                // callback arguments are equal. The call rewrites out-of-range or empty text with
                // the stored value.
                show(quantity)
                action?.onBlurEvent?.invoke(quantity, previous)
            }
        }
    }

    fun setQuantitySelectorAction(action: QuantitySelectorAction) {
        this.action = action
    }

    /**
     * Precondition: minValue must not exceed maxValue, otherwise coerceIn throws
     * IllegalArgumentException.
     */
    fun render(quantity: Int, minValue: Int, maxValue: Int, stepSize: Int) {
        this.minValue = minValue
        this.maxValue = maxValue
        this.stepSize = stepSize
        // The limits are stored first, so the clamp and the button states both use the new values.
        show(quantity.coerceIn(minValue, maxValue))
    }

    private fun step(delta: Int, callback: ((Int, Int) -> Unit)?) {
        val previous = quantity
        // For example, quantity 9998 with step 5 and max 9999 gives 9999. The callback fires even
        // when clamping leaves the value unchanged.
        show((quantity + delta).coerceIn(minValue, maxValue))
        callback?.invoke(quantity, previous)
    }

    private fun show(value: Int) {
        quantity = value
        rendering = true
        quantityField.setText(value.toString())
        rendering = false
        // Each button is disabled at its own limit, so at min only plus works and at max only
        // minus works.
        minusButton.isEnabled = value > minValue
        plusButton.isEnabled = value < maxValue
    }
}
