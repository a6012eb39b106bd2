/*
 * Base for option-list form fields, which reads title, text, placeholder, hint and optional flag
 * from the CustomOptionsField XML attributes, inflates the shared custom_options_field layout, and
 * then replays the stored values through the abstract with* hooks that subclasses implement. The
 * fields here hold the configuration those hooks and the subclass builders read and write.
 * Identity is by id: equals compares it with an Options id, and hashCode mixes the constructor
 * arguments with every mutable text field.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.dranero.android.crs.R
import com.dranero.android.crs.dynamic_forms.model.Options

abstract class BaseOptionsField(
    private val context: Context,
    private val fragment: Fragment?,
    private val attributeSet: AttributeSet?,
    private val defStyleAttr: Int
) : CustomField(context, fragment, attributeSet, defStyleAttr) {

    /**
     * Kept as a string, but equals parses it as a Long before comparing.
     */
    private var id: String? = ""

    var text: String? = ""

    var label: String? = ""

    var description: String? = null

    var placeholder: String? = null

    var agentDescription: String? = ""

    abstract fun withOptional(optional: Boolean): Any

    abstract fun withText(text: String?): Any

    abstract fun withPlaceholder(placeholder: String?): Any

    abstract fun withDescription(description: String?): Any

    init {

        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.CustomOptionsField)

        // These run before the layout is inflated, so a subclass hook called here must not depend
        // on views yet.
        setTitle(ta.getString(R.styleable.CustomOptionsField_title))
        withText(ta.getString(R.styleable.CustomOptionsField_text))
        this.placeholder = ta.getString(R.styleable.CustomOptionsField_placeholder)
        this.description = ta.getString(R.styleable.CustomOptionsField_hint)
        // With no isOptional attribute the field counts as optional.
        setOptional(ta.getBoolean(R.styleable.CustomOptionsField_isOptional, true))
        ta.recycle()

        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // Must come before applyStoredValues, because the subclass overrides called there look up
        // views in this layout.
        inflater.inflate(R.layout.custom_options_field, this)
        applyStoredValues()
    }

    /**
     * Null text, description and placeholder are skipped, so a view keeps whatever the layout
     * gives it, while the optional flag is always re-applied.
     */
    private fun applyStoredValues() {
        getTitle()?.let { withTitleAndOptional(it, isOptional()) }
        this.text?.let { withText(it) }
        this.description?.let { withDescription(it) }
        this.placeholder?.let { withPlaceholder(it) }
        withOptional(isOptional())
    }

    /**
     * Returns agentDescription, not label or the selected values.
     */
    override fun getDisplayText(): String? {
        return agentDescription
    }

    // A field equals an option when its id matches the option's id
    override fun equals(other: Any?): Boolean {

        if (other !is Options) {
            return false
        }

        // A numeric id is compared as a Long, e.g. "42" matches an option whose id is 42; a
        // non-numeric id such as "abc" returns false at once; a null id compares null with the
        // option's id.
        return id?.let { it.toLongOrNull() ?: return false } == other.id
    }


    override fun getFieldId(): String? {
        return this.id
    }

    fun setId(id: String?) {
        this.id = id
    }

    /**
     * Mixes all constructor arguments and mutable fields with factor 31, so the hash changes
     * whenever text, label, description, placeholder, agentDescription or id changes.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + (fragment?.hashCode() ?: 0)
        result = 31 * result + (attributeSet?.hashCode() ?: 0)
        result = 31 * result + defStyleAttr
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (agentDescription?.hashCode() ?: 0)
        return result
    }

    override fun getTitleOrEmpty(): String {
        return getTitle() ?: ""
    }
}
