package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dranero.android.crs.dynamic_forms.model.FieldSegment
import com.dranero.android.crs.dynamic_forms.ui.views.components.listeners.CustomFieldChangeListener
import com.dranero.android.crs.dynamic_forms.ui.views.components.listeners.CustomFieldWatcher

/**
 * Base for dynamic form fields; subclasses override only the accessors they support, and the
 * defaults make a field valid with an empty value.
 */
abstract class CustomField(
    private val ctx: Context,
    private val fragment: Fragment?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    ConstraintLayout(ctx, attrs, defStyleAttr) {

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

    var segmentEvent: FieldSegment? = null
    var title: String? = ""
    var optional = true
    var componentId: String? = ""

    /**
     * Lazy so the listener requirement is only checked when a subclass first uses it; the context
     * is preferred over the fragment when both implement the listener.
     */
    val compositeListener by lazy {
        if (ctx is CustomFieldChangeListener) CustomFieldWatcher(this, ctx)
        else if (fragment is CustomFieldChangeListener) CustomFieldWatcher(this, fragment)
        else throw IllegalStateException("Fragment or activity must implement CustomFieldListener")
    }

    open fun getSegment() = segmentEvent
    open fun getComponentIdValue() = componentId

    abstract fun setLabel(newLabel: String, isOptional: Boolean): Any
    open fun getTitleOrEmpty(): String = ""
    open fun getValue(): String = ""
    open fun getExtra(): Any? = null
    open fun getFilesTypeName(): String = ""
    open fun hasSelection(): Boolean = true
    open fun validate(): Boolean = true
    open fun getValueText(): String = ""
    open fun clearError() {}
    open fun setError(error: String) {}
    open fun isOptional(): Boolean = optional
    open fun isValid(): Boolean = validate()
    open fun getType(): String? = null
    open fun getFieldId(): String? = componentId
    open fun getFieldValue(): Any? = getValue()

}
