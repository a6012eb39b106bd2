/*
 * A compound view for choosing an integer quantity, with minus and plus buttons around an editable
 * field. Every property setter leads into refreshValue. That method works out which controls are
 * enabled, rewrites the field only when its text differs, and tells the change listener whether
 * the value now differs from initialValue. Typed text is committed when the field loses focus or
 * when the keyboard's Done action fires. Button taps change the value by one. Each of these paths
 * then calls the editing-done listener.
 */
package com.dranero.android.rewards.ui.custom_views

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.view.LayoutInflater
import com.dranero.android.rewards.R.layout as LayoutIds
import app.resources.ViewIds
import app.rewards.request.RewardsLogger
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.sdk.commons.extensions.closeKeyBoard
import com.dranero.android.sdk.customviews.ClearFocusEditText

class QuantityPickerLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {
    /**
     * Setting this also resets currentValue, so right after the assignment the change listener
     * reports false because the two values are equal.
     */
    var initialValue: Int = 0
        set(value) {
            field = value
            currentValue = value
        }
    var currentValue: Int = 0
        set(value) {
            field = value
            refreshValue()
        }
    var minValue: Int = 0
        set(value) {
            field = value
            refreshValue()
        }
    var maxValue: Int = Int.MAX_VALUE
        set(value) {
            field = value
            refreshValue()
        }
    /**
     * The starting value sizes the text field's length filter in init.
     */
    var maxLength: Int = RewardsProvider.getConfiguration().getQuantityMaxLength()
        set(value) {
            field = value
            refreshValue()
        }
    var canIncreaseQuantity: Boolean = true
        set(value) {
            field = value
            updateEnabledStates()
        }

    private var onChangeListener: ((Boolean) -> Unit)? = null
    private var onEditingDoneListener: (() -> Unit)? = null

    private val plusButton: Button
    private val minusButton: Button
    private val editText: ClearFocusEditText

    init {
        LayoutInflater.from(context)
            .inflate(LayoutIds.rewards_quantity_picker, this, true)

        plusButton = findViewById(ViewIds.rewards_qty_picker_button_plus)
        minusButton = findViewById(ViewIds.rewards_qty_picker_button_minus)
        editText = findViewById(ViewIds.rewards_qty_picker_text)

        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        // Losing focus commits whatever was typed, so leaving the field by tapping elsewhere has
        // the same effect as pressing Done.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                applyTypedText()
                onEditingDoneListener?.invoke()
            }
        }

        // Returning true marks the Done action as handled; any other action returns false and is
        // left to the default handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                applyTypedText()
                onEditingDoneListener?.invoke()

                editText.clearFocus()
                editText.closeKeyBoard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        attachButtonListeners()
    }

    private fun decrement() {
        --currentValue
    }

    private fun increment() {
        ++currentValue
    }

    /**
     * Skipping setText when the text already matches keeps the field from being rewritten while it
     * holds the same number. Example: with initialValue 3, a currentValue of 4 makes the listener
     * receive true, and stepping back to 3 gives false.
     */
    private fun refreshValue() {
        updateEnabledStates()
        val sameText = editText.text.toString() == currentValue.toString()
        if (!sameText) {
            editText.setText(currentValue.toString())
        }
        onChangeListener?.invoke(currentValue != initialValue)
    }

    /**
     * A listener is added only when the button has none, so a click listener that is already set
     * is kept.
     */
    private fun attachButtonListeners() {
        if (!plusButton.hasOnClickListeners()) {
            plusButton.setOnClickListener {
                increment()
                onEditingDoneListener?.invoke()
            }
        }
        if (!minusButton.hasOnClickListeners()) {
            minusButton.setOnClickListener {
                decrement()
                onEditingDoneListener?.invoke()
            }
        }
    }

    /**
     * Example: minValue 0, currentValue 0 and canIncreaseQuantity false disable both buttons and
     * the field, because neither direction is allowed.
     */
    private fun updateEnabledStates() {
        minusButton.isEnabled = currentValue > minValue
        plusButton.isEnabled = canIncreaseQuantity && currentValue < maxValue
        editText.isEnabled = canIncreaseQuantity || currentValue > minValue
    }

    /**
     * An empty field falls back to initialValue. Text that does not parse as an Int throws, is
     * logged, and leaves currentValue as it was. Parsed values are not limited to
     * minValue..maxValue; isValueInRange reports that separately.
     */
    private fun applyTypedText() {
        try {
            currentValue = if (!editText.text.isNullOrEmpty()) {
                editText.text.toString().toInt()
            } else {
                initialValue
            }
        } catch (e: Exception) {
            val ownerClass = QuantityPickerLayout::class.java.name
            RewardsLogger.logError(ownerClass, e)
        }
    }

    fun isValueInRange(): Boolean = (minValue <= currentValue && maxValue >= currentValue)

    /**
     * Calls refreshValue at once so the new listener gets the current changed state without
     * waiting for an edit.
     */
    fun setOnChangeListener(onChangeListener: (Boolean) -> Unit) {
        this.onChangeListener = onChangeListener
        refreshValue()
    }

    fun setOnEditingDoneListener(onEditingDoneListener: () -> Unit) {
        this.onEditingDoneListener = onEditingDoneListener
    }
}
