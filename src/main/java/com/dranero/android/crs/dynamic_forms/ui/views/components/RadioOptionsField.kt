/*
 * Builds a form field that shows a list of options as radio buttons and tracks the one the user
 * picks. Callers configure it through chained with/set methods that return the same instance, then
 * call populateOptions to create the buttons. withOptions must come first, because populateOptions
 * and the check-change listener both index into the stored options array. The selection starts at
 * the first option, and each button's view id is its index in that array. The listener maps a
 * checked id back to its option and also stores that option as a tag on the group. Validity, input
 * text and value are all read from that one selected option.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.Fragment
import com.dranero.android.crs.ColorResources
import com.dranero.android.crs.StringIds
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.dynamic_forms.extensions.applyTitleSpan
import com.dranero.android.crs.dynamic_forms.extensions.setOnCheckedChangeListener
import com.dranero.android.crs.dynamic_forms.model.FieldSegment
import com.dranero.android.crs.dynamic_forms.model.Options
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.OptionsType
import com.dranero.android.sdk.commons.extensions.applyTextAppearance

open class RadioOptionsField(
    ctx: Context,
    frag: Fragment? = null,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseOptionsField(ctx, frag, attrs, defStyle) {

    /**
     * The option the user has checked. It is null until withOptions runs; after that it is only
     * ever assigned non-null entries, so isValid stays true from then on.
     */
    private var selectedOption: Options? = null
    private var optionsType: OptionsType = OptionsType.RADIOBUTTON
    private var options: Array<Options> = emptyArray()

    fun withId(id: String): RadioOptionsField {
        setId(id)
        return this
    }

    override fun setTitleAndOptional(title: String?, isOptional: Boolean): Any {
        withTitle(title, isOptional)
        return this
    }

    /**
     * Reports the type string of the chosen OptionsType, which is RADIOBUTTON unless withType
     * changed it.
     */
    override fun getType(): String = optionsType.type

    override fun isEditable(): Boolean = true

    override fun hideError() {
        findViewById<ImageView>(ViewIds.iv_error).visibility = View.GONE
        findViewById<TextView>(ViewIds.tv_error).visibility = View.GONE
    }

    override fun setError(error: String) {
        findViewById<TextView>(ViewIds.tv_error).text = error
        findViewById<ImageView>(ViewIds.iv_error).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.tv_error).visibility = View.VISIBLE
    }

    override fun isValid() : Boolean {
        return selectedOption!=null
    }

    override fun getInputText(): String? {
        return selectedOption?.label
    }

    /**
     * Falls back to an empty string when no option is selected.
     */
    override fun getValueText(): String = getInputText().orEmpty()

    override fun getValue(): Any? {
        return selectedOption
    }

    override fun withDescription(description: String?): Any {

        withDescriptionAndHint(description)
        return this
    }

    override fun withOptional(optional: Boolean): Any {

        setOptionalValue(optional)
        return this
    }

    override fun withPlaceholder(placeholder: String?): Any {

        setPlaceholderValue(placeholder)
        return this
    }

    override fun withText(text: String?): Any {

        setTextValue(text)
        return this
    }

    open fun withAgentDescription(agentDescription: String?): RadioOptionsField {
        this.agentDescription = agentDescription
        return this
    }

    open fun withComponentId(componentId: String?): RadioOptionsField {
        this.componentId = componentId
        return this
    }

    /**
     * A null or empty description leaves both the hint view and the stored description untouched,
     * so a later call with empty text does not clear an earlier one.
     */
    open fun withDescriptionAndHint(description: String?): RadioOptionsField {
        if (description != null && description.isNotEmpty()){
            this.description = description
            findViewById<TextView>(ViewIds.tv_hint).text = description
            findViewById<TextView>(ViewIds.tv_hint).visibility = View.VISIBLE
        }
        return this
    }

    open fun setOptionalValue(optional: Boolean): RadioOptionsField {
        this.optional = optional
        return this
    }

    open fun setPlaceholderValue(placeholder: String?): RadioOptionsField {
        this.placeholder = placeholder
        return this
    }

    open fun setTextValue(text: String?): RadioOptionsField {
        this.text = text
        return this
    }

    open fun withSegmentEvent(segmentEvent: FieldSegment?): RadioOptionsField {
        this.segmentEvent = segmentEvent
        return this
    }

    open fun withTitle(title: String?, optional: Boolean): RadioOptionsField {
        this.title = title
        this.optional = optional
        findViewById<TextView>(ViewIds.tv_title).applyTitleSpan(title ?: "", optional)
        return this
    }
    /**
     * Preselects the first entry, matching the button that addRadioButton checks at index 0. The
     * array must not be empty, or options[0] throws.
     */
    fun withOptions(options: Array<Options>): RadioOptionsField {
        this.options = options
        selectedOption = options[0]
        return this
    }

    fun withType(type: OptionsType): RadioOptionsField {
        this.optionsType = type
        return this
    }

    /**
     * The button id is set to the index i so the group's listener can look up options[id]
     * directly; for example, the third option gets id 2.
     */
    private fun addRadioButton(i: Int) {
        findViewById<RadioGroup>(ViewIds.cof_options).addView(RadioButton(context).apply {
            this.applyTextAppearance(this.context, StringIds.zendesk_text_content)
            text = options[i].label
            id = i
            isChecked = i == 0
            CompoundButtonCompat.setButtonTintList(
                this,
                ContextCompat.getColorStateList(
                    context,
                    ColorResources.checkbox_tinit_dark_theme
                )
            )
        })
    }

    /**
     * Hides the collapse button, shows the radio group and wires the listener before adding the
     * buttons. Each call appends one button per stored option.
     */
    fun populateOptions(): RadioOptionsField {
        findViewById<Button>(ViewIds.bt_collapse).visibility = View.GONE
        findViewById<ConstraintLayout>(ViewIds.custom_option).findViewById<RadioGroup>(ViewIds.cof_options).visibility = View.VISIBLE
        findViewById<RadioGroup>(ViewIds.cof_options).setOnCheckedChangeListener(this, RadioGroup.OnCheckedChangeListener { radioGroup, id ->
            selectedOption = options[id]
            radioGroup.setTag(ViewIds.option, selectedOption)
        })

        repeat(options.size) {
            addRadioButton(it)
        }
        return this
    }
}
