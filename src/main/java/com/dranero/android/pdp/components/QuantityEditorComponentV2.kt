/*
 * Joins a quantity selector, an add/update button and a message label into one editor that tracks
 * two counts: the value chosen in the selector and the value last committed. Every selector event
 * goes through onQuantityChange, which records the chosen value, refreshes the warning message
 * without committing, and redraws the button. The button's press handler depends on how the two
 * counts compare. It commits as an add when nothing is committed yet, or as an update or removal
 * otherwise, and each path runs validateQuantity first. render sets the props and the committed
 * value, so it should run before the editor is used.
 */
package com.dranero.android.pdp.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dranero.android.pdp.R

/**
 * A Composite Component that joins the QuantitySelector and AddQuantity button together
 */
class QuantityEditorComponentV2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The value currently chosen in the selector, which is not yet committed.
     */
    var currentValueSelected = 0
    /**
     * The last committed quantity, seeded by render from props.quantity and changed only by a
     * successful add or update.
     */
    var currentValueAdded = 0

    var props = QuantityEditorProps()
    val quantitySelector: QuantitySelectorComponentV2
    val addButton: LabelButtonComponentV2
    val messageLabel: LabelComponentV2

    var action: QuantityEditorAction? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.pdp_quantity_editor_v2, this)
        quantitySelector = view.findViewById(R.id.quantitySelector)
        addButton = view.findViewById(R.id.buttonUpdateTruck)
        messageLabel = view.findViewById(R.id.messageArea)

        // Typing and blur events report an edit only when the two values passed by the selector
        // differ, while plus and minus always report and update the editor.
        quantitySelector.setQuantitySelectorAction(QuantitySelectorAction(
                onQuantityChange = { primary, secondary ->
                    if (primary != secondary) {
                        action?.onQuantityEdited?.invoke(primary)
                        onQuantityChange(primary)
                    }
                },
                onBlurEvent = { primary, secondary ->
                    if (primary != secondary) {
                        action?.onQuantityEdited?.invoke(primary)
                        onQuantityChange(primary)
                    }
                },
                onPlusClicked = { primary, _ ->
                    action?.onQuantityIncrease?.invoke(primary)
                    onQuantityChange(primary)
                },
                onMinusClicked = { primary, _ ->
                    action?.onQuantityDecrease?.invoke(primary)
                    onQuantityChange(primary)
                }
        ))

        // An empty listener still makes the layout clickable, so taps on its background are
        // consumed here.
        setOnClickListener { }
    }

    /**
     * With blockOnWarning true and the quantity above warningValue, onValid is skipped, so nothing
     * is added but the warning stays visible.
     */
    private fun onAddQuantity() = validateQuantity(
            currentValueSelected,
            blockOnWarning = props.blockOnWarning,
            onValid = {
                if (currentValueSelected != currentValueAdded) {
                    currentValueAdded = currentValueSelected
                    action?.onQuantityAdded?.invoke(currentValueSelected)
                    updateAddButtonState()
                }
            }
    )

    private fun onUpdateQuantity() = validateQuantity(
            currentValueSelected,
            blockOnWarning = props.blockOnWarning,
            onValid = {
                if (currentValueSelected != currentValueAdded) {
                    // With 5 committed and 0 selected, onQuantityRemoved(5) fires; with 5
                    // committed and 8 selected, onQuantityUpdated(8, 5) fires instead.
                    if (currentValueSelected == 0) {
                        action?.onQuantityRemoved?.invoke(currentValueAdded)
                    } else {
                        action?.onQuantityUpdated?.invoke(
                                currentValueSelected,
                                currentValueAdded
                        )
                    }
                    currentValueAdded = currentValueSelected
                    updateAddButtonState()
                }
            }
    )

    private fun updateAddButtonState() {
        if (!props.enabled) {
            addButton.clearDrawables()
            addButton.setAction(null)
            addButton.render(LabelButtonV2Props(textRes = props.addButtonTextRes, enabled = false))
        } else {
            // The equality branch is checked first, so 0 committed and 0 selected gives a disabled
            // add button rather than an add action. With 0 committed and 3 selected it offers add;
            // with 5 committed and 3 selected it offers update.
            when (currentValueAdded) {
                currentValueSelected -> {
                    addButton.clearDrawables()
                    addButton.setAction(null)

                    if (currentValueAdded == 0) {
                        addButton.render(LabelButtonV2Props(textRes = props.addButtonTextRes, enabled = false))
                    } else {
                        // A committed, unchanged non-zero value shows only a tick on a disabled
                        // button.
                        addButton.setCenterDrawable(R.drawable.tick_icon_small)
                        addButton.render(LabelButtonV2Props(enabled = false))
                    }
                }
                0 -> {
                    addButton.clearDrawables()
                    addButton.setAction(LabelButtonV2Action(onPress = { onAddQuantity() }))
                    addButton.render(LabelButtonV2Props(textRes = props.addButtonTextRes))
                }
                else -> {
                    addButton.clearDrawables()
                    addButton.setAction(LabelButtonV2Action(onPress = { onUpdateQuantity() }))
                    addButton.render(LabelButtonV2Props(textRes = props.updateButtonTextRes))
                }
            }
        }
    }

    private fun validateQuantity(quantity: Int, blockOnWarning: Boolean, onValid: () -> Unit) {

        // When disabled, onValid still runs, so commits proceed and only the disabled message is
        // shown.
        val labelProps = when {
            // check if button is disabled, show disabled message without enforcing block/valid
            !props.enabled -> {
                onValid()
                LabelPropsV2(singularTextRes = props.disabledTextRes)
            }
            // check if warning condition has been met
            props.showWarning && props.warningValue < quantity -> {
                if (!blockOnWarning) {
                    onValid()
                }
                LabelPropsV2(
                        singularTextRes = props.warningTextRes,
                        pluralTextRes = props.warningPluralRes,
                        params = props.params,
                        pluralQuantity = props.warningValue
                )
            }
            else -> {
                // return callback for valid value and render an empty element
                onValid()
                LabelPropsV2()
            }
        }

        messageLabel.render(labelProps)
    }

    fun onQuantityChange(editPrimary: Int) {
        currentValueSelected = editPrimary
        // An empty onValid means selection changes only refresh the message label and never
        // commit.
        validateQuantity(editPrimary, blockOnWarning = false, onValid = { })

        updateAddButtonState()
    }

    fun render(props: QuantityEditorProps) {
        this.props = props
        // The committed value is set before onQuantityChange, so selected equals committed and the
        // button starts in its unchanged state.
        this.currentValueAdded = props.quantity
        quantitySelector.render(props.quantity, props.minValue, props.maxValue, props.stepSize)
        onQuantityChange(this.currentValueAdded)
    }
}
