/*
 * A dropdown form field that reads its title, text, component id, placeholder, hint and optional
 * flag from XML attributes, inflates its layout, then applies those values to the views. Callers
 * configure it with chained setters and then bindOptions, which loads the options into the
 * DropdownCustomView, restores an earlier selection by label and records each later pick.
 * selectedOption is the shared state: hasSelection, validate and getSelectedValue each compare its
 * label with placeholder, so choosing the placeholder entry counts as no choice. setError and
 * clearError only toggle the error icon and label.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.dranero.android.crs.R
import com.dranero.android.crs.dynamic_forms.extensions.applyTitleSpan
import com.dranero.android.crs.dynamic_forms.extensions.setItemCallback
import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.dynamic_forms.model.FieldSegment
import com.dranero.android.crs.dynamic_forms.model.Options
import com.dranero.android.crs.dynamic_forms.ui.views.components.enum_.OptionsType
import com.dranero.android.crs.view.customview.DropdownCustomView
import com.dranero.android.crs.view.customview.OptionSelectedCallback

open class CustomDropdownField(
    ctx: Context,
    fragment: Fragment? = null,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : CustomField(
    ctx = ctx,
    fragment = fragment,
    attrs = attributeSet,
    defStyleAttr = style
) {
    private val context = ctx
    private val attributeSet = attributeSet
    private var selectedOption: Options? = null
    private var text: String? = ""
    private var optionsType = OptionsType.DROPDOWN
    /**
     * Kept apart from selectedOption. It is set by setValue and, on each pick, to the picked
     * label.
     */
    private var value: String? = ""
    private var placeholder: String? = null
    private var hint: String? = null

    init {
        // The attributes are read before inflation, and the typed array is recycled once read.
        // When cdf_isOptional is absent, the field is optional.
        context.obtainStyledAttributes(attributeSet, R.styleable.CustomDropdownField).run {
            title = getString(R.styleable.CustomDropdownField_cdf_title)
            withText(getString(R.styleable.CustomDropdownField_cdf_text))
            componentId = getString(R.styleable.CustomDropdownField_cdf_component_id)
            placeholder = getString(R.styleable.CustomDropdownField_cdf_placeholder)
            hint = getString(R.styleable.CustomDropdownField_cdf_hint)
            isOptional = getBoolean(R.styleable.CustomDropdownField_cdf_isOptional, true)
            recycle()
        }
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.custom_dropdown_field, this
        )
        // This must follow the inflate call, because applyInitialValues looks up tv_title, tv_hint
        // and custom_dropdown in the inflated layout.
        applyInitialValues()
    }

    fun setOptionsType(type: OptionsType): CustomDropdownField {
        optionsType = type
        return this
    }

    override fun getValue(): String? = value

    override fun clearError() {
        findViewById<ImageView>(R.id.iv_error).isVisible = false
        findViewById<TextView>(R.id.tv_error).isVisible = false
    }

    override fun getComponentIdOrEmpty(): String = componentId ?: ""

    /**
     * With placeholder "Select", a selected option labelled "Select" gives false, just as no
     * selection does.
     */
    override fun hasSelection(): Boolean = selectedOption != null && selectedOption?.label != placeholder

    override fun getSelectedOption(): Any? = this.selectedOption

    override fun setLabel(s: String, isOptional: Boolean) = applyTitle(s, isOptional)

    override fun getTitleOrEmpty(): String = title ?: ""

    override fun getOptionsTypeName(): String = optionsType.type

    override fun validate(): Boolean {
        clearError()
        return when {
            isOptional -> true
            // A required field fails with nothing chosen or with the placeholder chosen.
            selectedOption == null || selectedOption?.label == placeholder -> {
                setError("")
                false
            }
            else -> true
        }
    }

    /**
     * With nothing selected and a non-null placeholder, the comparison null != placeholder is
     * true, so null is returned. If placeholder is also null, the comparison is false and "" is
     * returned.
     */
    override fun getSelectedValue(): String? = if(selectedOption?.label != placeholder) selectedOption?.label else ""

    /**
     * orEmpty maps the null case of getSelectedValue to "".
     */
    override fun getValueText(): String = getSelectedValue().orEmpty()

    open fun setValue(value: String?): CustomDropdownField {
        // Stored only (a pick stores its label); getValue returns it, but it does not change the
        // dropdown selection.
        this.value = value
        return this
    }

    fun withComponentId(componentId: String): CustomDropdownField {
        this.componentId = componentId
        return this
    }

    fun withHint(hint: String?): CustomDropdownField {
        // A null or empty hint leaves the stored hint and the hint view's visibility unchanged.
        if (!hint.isNullOrEmpty()) {
            this.hint = hint
            findViewById<TextView>(R.id.tv_hint).text = hint
            findViewById<TextView>(R.id.tv_hint).isVisible = true
        }
        return this
    }

    /**
     * The error argument is not displayed; only the icon and the tv_error view are made visible.
     */
    override fun setError(error: String) {
        findViewById<ImageView>(R.id.iv_error).isVisible = true
        findViewById<TextView>(R.id.tv_error).isVisible = true
    }

    fun withOptional(isOptional: Boolean): CustomDropdownField {
        this.isOptional = isOptional
        return this
    }

    fun bindOptions(options: Array<Options>, selection: String?, field: Field): CustomDropdownField {
        // This compares with the field's metadata placeholder, not with this.placeholder. When
        // selection equals it, selectedOption keeps its current value, which is null on a first
        // bind. If no label matches, firstOrNull yields null.
        if (selection != field.metadata?.placeholder) {
            selectedOption = options.firstOrNull { it.label == selection }
        }
        findViewById<DropdownCustomView>(R.id.custom_dropdown).run {
            setItemCallback(
                this@CustomDropdownField,
                object : OptionSelectedCallback {
                    override fun onItemSelected(position: Int, item: Options, view: DropdownCustomView) {
                        // The pick becomes the selection first, so the getSelectedValue call below
                        // reads the new label. setValue is open, so a subclass override runs here
                        // too.
                        selectedOption = item
                        setValue(getSelectedValue())
                        this@CustomDropdownField.clearError()
                    }
                }
            )
            setItemsList(options)
            setSelectedItem(selectedOption ?: Options(id = 0L, label = selection.orEmpty(), defaultOption = true))
        }

        return this
    }

    fun withPlaceholder(placeholder: String?): CustomDropdownField {
        this.placeholder = placeholder
        return this
    }

    fun withSegmentEvent(segment: FieldSegment?): CustomDropdownField {
        this.segmentEvent = segment
        return this
    }

    fun withText(text: String?) : CustomDropdownField {
        this.text = text
        return this
    }

    open fun applyTitle(title: String?, isOptional: Boolean): CustomDropdownField {
        this.title = title
        this.isOptional = isOptional
        findViewById<TextView>(R.id.tv_title).applyTitleSpan(title.orEmpty(), isOptional)
        return this
    }

    // The identifier is not used by this field.
    fun withIdentifier(identifier: String): CustomDropdownField {
        return this
    }

    private fun applyInitialValues() {
        // Each stored attribute value is passed back through its setter. Only applyTitle and
        // withHint change views; withHint shows the hint only when it is non-empty.
        title?.run { applyTitle(this, isOptional) }
        text?.run { withText(this) }
        componentId?.run { withComponentId(this) }
        hint?.run { withHint(this) }
        placeholder?.run { withPlaceholder(this) }
        withOptional(isOptional)
        // The focused background is set only when focus is gained. Losing focus does not change
        // the background.
        findViewById<DropdownCustomView>(R.id.custom_dropdown).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                findViewById<DropdownCustomView>(R.id.custom_dropdown).setBackgroundResource(R.drawable.bg_text_area_focused)
            }
        }
    }
}
