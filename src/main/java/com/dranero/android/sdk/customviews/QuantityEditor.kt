package com.dranero.android.sdk.customviews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.sdk.commons.extensions.closeKeyBoard

/**
 * A custom view for editing quantities with increment, decrement, and direct input capabilities.
 * 
 * QuantityEditor provides a user-friendly interface for managing quantities with:
 * - Plus/minus buttons for increment/decrement operations
 * - Direct text input
 * - Configurable min/max values and initial quantity
 * - Listener-based notifications for quantity changes
 * - Support for both immediate and delayed updates
 * - Keyboard handling (DONE action, back button)
 * - Focus-aware listeners that are told about field focus, updates and clearing
 * 
 * Basic Usage:
 * ```kotlin
 * val quantityEditor = findViewById<QuantityEditor>(R.id.quantity_editor)
 * quantityEditor.listener = object : QuantityEditor.BaseQuantityListener {
 *     override fun onQuantityChanged(quantity: Int) {
 *         // Handle quantity change
 *     }
 * }
 * ```
 * 
 * Focus-Aware Usage:
 * ```kotlin
 * quantityEditor.listener = object : QuantityEditor.FocusQuantityListener {
 *     override fun onQuantityChanged(quantity: Int) {
 *         // Handle quantity change
 *     }
 *     override fun onQuantityUpdated(newQuantity: Int, oldQuantity: Int) {
 *         // Handle a committed quantity that differs from the previous one
 *     }
 *     override fun onQuantityFieldFocused() {
 *         // Handle field focus
 *     }
 *     override fun onQuantityCleared(oldQuantity: Int) {
 *         // Handle a commit that set the quantity to zero
 *     }
 * }
 * ```
 * 
 * ### Button Press Handling
 * 
 * - **No Listener**: button presses update the quantity field and schedule the change notification
 *   after the configured delay.
 * - **With a Listener**: `onButtonTrigger()` is called first.
 *   If it returns `true`, the quantity field is updated and `onQuantityChanged()` is called after the delay.
 *   If it returns `false`, nothing happens (no UI updates, no callbacks).
 * 
 * @see QuantityListener for the basic listener
 * @see BaseQuantityListener for a listener that allows button presses by default
 * @see FocusQuantityListener for a listener that also detects focus, updates and clearing
 */
class QuantityEditor (context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingOldQuantity: Int? = null
    private lateinit var quantityField: ClearFocusEditText
    private lateinit var minusIcon: Button
    private lateinit var plusIcon: Button
    private var quantity: Int = 0
    var valueUpdateDelay: Long = 0
    private var minValue: Int = 0
    /** Whether each key event in the quantity field commits the quantity. */
    var autoUpdate: Boolean = false

    /** The maximum quantity, capped at 9999. */
    var maxValue: Int = 9999
        set(value) {
            // Values above 9999 are capped; minValue is never checked against this cap.
            field = if (value > 9999) 9999 else value
        }

    /** Notified when the quantity changes through the buttons or the text field. */
    var listener: QuantityListener? = null
        @JvmName("assignListener") set

    /** The same, in the call form the cart's rows use. */
    fun setListener(listener: QuantityListener?) {
        this.listener = listener
    }

    var minusButtonEnabled: Boolean
        get() = minusIcon.isEnabled
        set(enabled) { minusIcon.isEnabled = enabled }

    var plusButtonEnabled: Boolean
        get() = plusIcon.isEnabled
        set(enabled) { plusIcon.isEnabled = enabled }

    var quantityFieldEnabled: Boolean
        get() = quantityField.isEnabled
        set(enabled) { quantityField.isEnabled = enabled }

    init {
        initViews(context, attrs)
    }

    /**
     * Listener interface for handling quantity change events in the QuantityEditor.
     */
    interface QuantityListener {
        /**
         * Called when the quantity is changed either through button presses or text field input.
         * 
         * @param quantity The new quantity value
         */
        fun onQuantityChanged(quantity: Int)

        /**
         * Called when a button is pressed to determine if the view should update itself.
         * 
         * @param buttonPress The type of button that was pressed
         * @return `true` to update children views and call `onQuantityChanged()`,
         *         `false` to cancel default handling (no UI updates and no callbacks)
         */
        fun onButtonTrigger(buttonPress: ButtonPress): Boolean
    }

    /**
     * Listener that allows every button press by default.
     */
    interface BaseQuantityListener : QuantityListener {
        override fun onButtonTrigger(buttonPress: ButtonPress): Boolean = true
    }

    /**
     * Listener that is additionally told about field focus, quantity updates and clearing.
     */
    interface FocusQuantityListener : BaseQuantityListener {
        /**
         * Called when a committed quantity differs from the previous one.
         * 
         * @param newQuantity The new quantity
         * @param oldQuantity The previous quantity before the change
         */
        fun onQuantityUpdated(newQuantity: Int, oldQuantity: Int)
        
        /**
         * Called when the quantity field gains focus.
         */
        fun onQuantityFieldFocused()
        
        /**
         * Called when a commit of the quantity field sets the quantity to zero from a different value.
         * 
         * @param oldQuantity The quantity that was cleared from
         */
        fun onQuantityCleared(oldQuantity: Int) {}
    }

    /**
     * Represents the type of button that was pressed in the QuantityEditor.
     */
    enum class ButtonPress {
        /** The minus button was pressed */
        BUTTON_MINUS,
        /** The plus button was pressed */
        BUTTON_PLUS
    }

    /**
     * Notifies the listener of the new quantity and, for a [FocusQuantityListener],
     * of an update when the quantity differs from the previous one.
     */
    private fun notifyQuantityChanged(newQuantity: Int, oldQuantity: Int) {
        // With no listener both calls are skipped; the update call needs a FocusQuantityListener.
        listener?.onQuantityChanged(newQuantity)
        if (newQuantity != oldQuantity) {
            (listener as? FocusQuantityListener)
                ?.onQuantityUpdated(newQuantity, oldQuantity)
        }
    }

    /** Schedules a quantity update after the configured delay. */
    private fun scheduleQuantityUpdate(newQuantity: Int) {
        // The old quantity is read from the field before applyClampedQuantity rewrites it, unless an
        // update is still pending, so the deferred update reports the value shown before the burst.
        val position = pendingOldQuantity ?: getValidQuantity()
        pendingOldQuantity = position
        val sanitized = applyClampedQuantity(newQuantity)
        // Any update still pending from an earlier press is dropped, so a burst of presses sends a
        // single onQuantityChanged once the delay passes after the last press.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(ValueUpdateRunnable(sanitized, this, position), valueUpdateDelay)
        // The cached quantity changes at once, even though listeners hear of it only after
        // valueUpdateDelay.
        quantity = sanitized
    }

    /** Runnable that defers committing a quantity change. */
    private class ValueUpdateRunnable(
        private val newQuantity: Int,
        private val editor: QuantityEditor,
        private val oldQuantity: Int
    ) : Runnable {
        override fun run() {
            editor.pendingOldQuantity = null
            editor.notifyQuantityChanged(newQuantity, oldQuantity)
        }
    }

    /**
     * Initializes the QuantityEditor with the specified context and attributes.
     * 
     * This method inflates the layout, sets up the views, configures button listeners,
     * and applies any custom attributes from the XML.
     */
    private fun initViews(context: Context, attrs: AttributeSet) {
        inflate(context, CustomViewLayouts.quantity_editor_layout, this)

        // Initialize view references
        quantityField = this.findViewById(CustomViewIds.quantityField)
        minusIcon = this.findViewById(CustomViewIds.minusIcon)
        plusIcon = this.findViewById(CustomViewIds.plusIcon)

        // Load and apply custom attributes
        val styledAttributes = context.obtainStyledAttributes(attrs, CustomViewAttributes.QuantityEditor, 0, 0)
        quantity = styledAttributes.getInteger(CustomViewAttributes.QuantityEditor_quantity, 0)
        minValue = styledAttributes.getInteger(CustomViewAttributes.QuantityEditor_minValue, 0)
        // The XML max is not capped at 9999 the way setMaxValue caps it.
        maxValue = styledAttributes.getInteger(CustomViewAttributes.QuantityEditor_maxValue, 9999)

        // Setup button click listeners
        minusIcon.setOnClickListener { decrementQuantity() }
        plusIcon.setOnClickListener { incrementQuantity() }

        // This runs after the attributes are read, so the field shows the XML quantity. Button
        // states are not set until the first apply or refresh.
        setQuantities(quantity)
        setupDoneActionInField(quantityField)

        // The typed array is recycled last, after every attribute has been read.
        styledAttributes.recycle()
    }

    /**
     * Limits a quantity value to the min/max constraints.
     * @param newValue The quantity value to limit
     * @return `maxValue` if above it, else `minValue` if below it, else the value itself
     */
    private fun clampQuantity(newValue: Int): Int {
        // The max check comes first, so when minValue > maxValue every input returns maxValue.
        return when {
            newValue > maxValue -> maxValue
            newValue < minValue -> minValue
            else -> newValue
        }
    }

    /**
     * Updates the enabled/disabled state of the plus and minus buttons based on current quantity.
     * - Minus button is disabled when quantity is at minimum value
     * - Plus button is disabled when quantity is at maximum value
     */
    private fun updateButtonStates(quantity: Int) {
        minusIcon.isEnabled = quantity > minValue
        plusIcon.isEnabled = quantity < maxValue
    }

    /**
     * Sets the quantity value and updates the text field accordingly.
     * @param quantity The quantity value to set
     */
    private fun setQuantities(quantity: Int) {
        quantityField.setText(quantity.toString())
        this.quantity = quantity
    }

    /**
     * Sets up the keyboard action for the quantity input field.
     * 
     * Configures the field to handle the "DONE" action from the keyboard,
     * which will close the keyboard and commit the quantity change.
     */
    private fun setupDoneActionInField(text: EditText?) {
        text?.setOnKeyListener { _: View?, _: Int, event: KeyEvent -> handleKeyEvent(event) }
        text?.setOnFocusChangeListener { _: View?, hasFocus: Boolean -> handleFocusChange(hasFocus) }
        text?.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? -> handleEditorAction(actionId) }
    }

    /**
     * Applies the cached quantity to the view and refreshes the button states.
     */
    fun flushPendingUpdate() {
        // Drops any deferred update, so it does not fire after the quantity is applied here.
        handler.removeCallbacksAndMessages(null)
        pendingOldQuantity = null
        applyQuantity(quantity)
    }

    /**
     * Commits the current text field value as the new quantity.
     * 
     * This method centralizes the logic for finalizing quantity changes.
     * It parses the text field content and updates the internal quantity.
     */
    @VisibleForTesting
    fun commitQuantity() {
        val previousQuantity = quantity
        // An empty or blank field counts as minValue, and a value beyond the limits is clamped
        // before the comparison below.
        val newQuantity = applyQuantity(getValidQuantity())
        if (newQuantity != previousQuantity) {
            // Clearing is reported only on a change to exactly zero, not to a nonzero minValue.
            if (newQuantity == 0) {
                (listener as? FocusQuantityListener)
                    ?.onQuantityCleared(previousQuantity)
            }
        }
        // onQuantityChanged fires on every commit, even an unchanged one; onQuantityUpdated fires
        // only on a real change.
        notifyQuantityChanged(newQuantity, previousQuantity)
    }

    /** Updates the cached quantity value without updating the text field. */
    fun setQuantity(newQuantity: Int) {
        // The field text and buttons keep their old values until flushPendingUpdate or a commit.
        this.quantity = newQuantity
    }

    /**
     * Decrements the quantity by one, respecting the minimum value constraint.
     */
    @VisibleForTesting
    fun decrementQuantity() {
        // Without a listener the comparison null != false holds, so the press proceeds; only an
        // explicit false from onButtonTrigger cancels it.
        if (listener?.onButtonTrigger(ButtonPress.BUTTON_MINUS) != false) {
            // The step starts from the field text rather than the cached quantity, so digits typed
            // but not committed count as the base. Non-numeric text makes toInt throw.
            scheduleQuantityUpdate(getValidQuantity() - 1)
        }
    }

    /**
     * Increments the quantity by one, respecting the maximum value constraint.
     */
    @VisibleForTesting
    fun incrementQuantity() {
        // As with minus, a missing listener lets the press through. At maxValue the value is
        // clamped back, so a press at 9999 schedules 9999 again.
        if (listener?.onButtonTrigger(ButtonPress.BUTTON_PLUS) != false) {
            scheduleQuantityUpdate(getValidQuantity() + 1)
        }
    }

    /**
     * Returns the current quantity value.
     *
     * This method parses the text field content and returns the current quantity, or the
     * minimum value when the field is empty. Use this instead of `quantity` when fetching the quantity
     */
    fun getQuantity(): Int {
        val quantityText = quantityField.text
        return if (!quantityText.isNullOrEmpty()) {
            // This uses isNullOrEmpty, so whitespace-only text reaches toInt and throws, while
            // getValidQuantity treats blank text as minValue.
            quantityField.text.toString().toInt()
        } else minValue
    }

    /**
     * This method ensures that quantity is the minimum value when the field
     * is empty or blank.
     */
    @VisibleForTesting
    internal fun getValidQuantity(): Int {
        val quantityFieldValue = quantityField.text
        return if (!quantityFieldValue.isNullOrBlank()) {
            quantityFieldValue.toString().toInt()
        } else minValue
    }

    /**
     * Handles the editor action from the keyboard.
     * 
     * When the "DONE" action is triggered, closes the keyboard and commits the quantity change.
     */
    @VisibleForTesting
    fun handleEditorAction(actionId: Int): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                closeKeyBoard(this)
                commitQuantity()
                return true
            }
            else -> return false
        }
    }

    /** Handles focus change events for the quantity field. */
    fun handleFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            (listener as? FocusQuantityListener)?.onQuantityFieldFocused()
        } else {
            // Losing focus commits whatever text is in the field.
            commitQuantity()
        }
    }

    /**
     * Handles key events of the quantity field.
     * 
     * Commits the quantity when the back key is released, rewrites the field text,
     * refreshes the buttons and commits again when auto update is on.
     */
    @VisibleForTesting
    fun handleKeyEvent(event: KeyEvent): Boolean {
        // Back is handled on release only, so one press commits once rather than on both down and
        // up.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            commitQuantity()
        }
        // Every key event, not only back, rewrites the field with its parsed value. An empty field
        // becomes minValue, and the cursor is moved to the end below.
        quantityField.setText(getQuantity().toString())
        quantityField.setSelection(quantityField.text.toString().length)
        updateButtonStates(getValidQuantity())
        if (autoUpdate) {
            commitQuantity()
        }
        // Returning false leaves the key event to the field's default handling, so typed
        // characters are still inserted.
        return false
    }

    /**
     * Forces an update of the button states based on the current quantity.
     */
    fun refreshButtons() = updateButtonStates(quantity)

    /**
     * Limits the provided quantity, sets it on the view unless auto update is on,
     * and returns the limited value.
     */
    fun applyQuantity(newQuantity: Int): Int {
        val targetQuantity = clampQuantity(newQuantity)
        // With auto update on, the field text is left alone so typing is not rewritten on every
        // key, yet the clamped value is still returned.
        if (!autoUpdate) {
            setQuantities(targetQuantity)
        }
        // Button states follow the unclamped value. With max 10, an input of 15 disables plus but
        // still enables minus.
        updateButtonStates(newQuantity)
        return targetQuantity
    }

    /** Variant used when updating the view as part of a scheduled change. */
    fun applyClampedQuantity(newQuantity: Int): Int {
        val targetQuantity = clampQuantity(newQuantity)
        setQuantities(targetQuantity)
        updateButtonStates(newQuantity)
        return targetQuantity
    }

    /**
     * Sets the minimum quantity.
     */
    fun setMinValue(minValue: Int) {
        this.minValue = minValue
    }
}
