/*
 * Provides the shared base for dynamic form fields: a ConstraintLayout that holds a title, an
 * optional flag, a component id and a segment event. Its many open methods supply defaults for
 * subclasses to override, and most of them delegate to a few core methods: getValue, getValueText,
 * getTitleOrEmpty, validate and getType. getReviewInfo combines the title, the optional flag and
 * the value text into a read-only review view.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dranero.android.crs.dynamic_forms.model.FieldSegment
import com.dranero.android.crs.dynamic_forms.ui.views.components.listeners.CustomFieldChangeListener
import com.dranero.android.crs.dynamic_forms.ui.views.components.listeners.CustomFieldWatcher

abstract class CustomField(
    private val ctx: Context,
    private val fragment: Fragment?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * Builds a ReviewTextField from the title and value text, and shows "-" when the value text is
     * empty.
     */
    open fun getReviewInfo(): View {
        return ReviewTextField(context).apply {
            withTitle(getTitleOrEmpty(), optional)
            withText(
                if (getValueText().isEmpty()) {
                    "-"
                } else {
                    getValueText()
                }
            )
        }
    }

    /**
     * The JvmName annotations give the generated accessors other JVM names. Without them, the
     * accessors of segmentEvent, title, optional, componentId and isOptional would clash with the
     * explicit getTitle, setTitle, setOptional, getComponentId, setComponentId, setSegmentEvent
     * and isOptional functions declared here.
     */
    @set:JvmName("segmentEventValue")
    var segmentEvent: FieldSegment? = null
    @get:JvmName("titleValue") @set:JvmName("titleValue")
    var title: String? = ""
    @set:JvmName("optionalValue")
    var optional = true
    @get:JvmName("componentIdValue") @set:JvmName("componentIdValue")
    var componentId: String? = ""
    /**
     * Has no backing field; it reads and writes the same optional flag.
     */
    @get:JvmName("isOptionalValue") @set:JvmName("isOptionalValue")
    var isOptional: Boolean
        get() = optional
        set(value) {
            optional = value
        }

    fun getTitle(): String? = title
    fun setTitle(value: String?) {
        title = value
    }
    fun setOptional(value: Boolean) {
        optional = value
    }
    fun getComponentId(): String? = componentId
    fun setComponentId(value: String?) {
        componentId = value
    }
    fun setSegmentEvent(value: FieldSegment?) {
        segmentEvent = value
    }

    /**
     * Created on first access. The context is checked before the fragment, so if both implement
     * CustomFieldChangeListener the activity is used. If neither does, the access throws
     * IllegalStateException.
     */
    val compositeListener by lazy {
        if (ctx is CustomFieldChangeListener) CustomFieldWatcher(this, ctx)
        else if (fragment is CustomFieldChangeListener) CustomFieldWatcher(this, fragment)
        else throw IllegalStateException("Fragment or activity must implement CustomFieldListener")
    }

    open fun getSegment() = segmentEvent
    open fun getComponentIdValue() = componentId

    open fun setLabel(newLabel: String, isOptional: Boolean): Any = this
    open fun getTitleOrEmpty(): String = ""
    open fun getValue(): Any? = ""
    open fun getExtra(): Any? = null
    open fun getFilesTypeName(): String = ""
    open fun hasSelection(): Boolean = true
    open fun validate(): Boolean = true
    open fun getValueText(): String = ""
    open fun clearError() {}
    open fun setError(error: String) {}
    open fun isOptional(): Boolean = optional
    /**
     * Delegates to validate, which returns true unless a subclass overrides it.
     */
    open fun isValid(): Boolean = validate()
    open fun getType(): String? = null
    open fun getFieldId(): String? = componentId
    open fun getFieldValue(): Any? = getValue()
    /**
     * Null when getValue returns null, otherwise the value's string form.
     */
    open fun getInputText(): String? = getValue()?.toString()
    open fun resetError() {}
    open fun getParsedValue(): Any? = getValue()
    open fun updateTitle(title: String?, isOptional: Boolean): Any = this
    open fun getTitle2(): String = getTitleOrEmpty()
    open fun getTypeName(): String = getType().orEmpty()
    open fun getSelectedLabels(): String = getValueText()
    open fun resetErrorState() {}
    open fun withTitleAndOptional(title: String?, optional: Boolean): Any = this
    open fun isEditable(): Boolean = false
    open fun getSelectedValue(): String? = null
    open fun getComponentIdOrEmpty(): String = componentId.orEmpty()
    open fun getDisplayText(): String? = getValueText()
    open fun getOptionsTypeName(): String = ""
    open fun getSelectedOption(): Any? = null
    /**
     * False for the default "" value and for a null value.
     */
    open fun hasValue(): Boolean = !getValue()?.toString().isNullOrEmpty()
    open fun getSummary(): String = getValueText()
    open fun getTitleText(): String? = title
    open fun setTitleAndOptional(title: String?, isOptional: Boolean): Any = this
    open fun hideError() {}

}
