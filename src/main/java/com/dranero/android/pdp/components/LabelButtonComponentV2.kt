/*
 * Button whose click goes to whatever action was set most recently. render sets only the text and
 * the enabled state, and the drawable helpers change the icon separately.
 */
package com.dranero.android.pdp.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

/** The add / update button: a text or a centred icon, pressed through its [LabelButtonV2Action]. */
class LabelButtonComponentV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var action: LabelButtonV2Action? = null

    init {
        // The listener reads the field at click time, so setAction can swap or clear the action
        // without registering again; with no action a click does nothing.
        setOnClickListener { action?.onPress?.invoke() }
    }

    fun setAction(action: LabelButtonV2Action?) {
        this.action = action
    }

    fun clearDrawables() = setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

    /**
     * The drawable goes in the top compound slot, and the start, end and bottom slots are cleared.
     */
    fun setCenterDrawable(drawableRes: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(context, drawableRes), null, null)
    }

    fun render(props: LabelButtonV2Props) {
        // A null textRes gives empty text instead of keeping the previous text.
        text = props.textRes?.let { context.getString(it) }.orEmpty()
        isEnabled = props.enabled
    }
}
