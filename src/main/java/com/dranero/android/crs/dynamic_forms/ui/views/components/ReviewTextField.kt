/*
 * Shows a read-only title and text pair for review, taking initial values from XML attributes and
 * later from chained setters. The init block reads the attributes, with optional defaulting to
 * true. It then inflates the layout and only after that applies the stored values, since the
 * setters write into the inflated TextViews. onConfigured runs last.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.dranero.android.crs.LayoutRes2
import com.dranero.android.crs.StyleableIds
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.dynamic_forms.extensions.applyTitleSpan

class ReviewTextField(
    private val ctx: Context,
    private val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ReviewFieldBase(ctx, attrs, defStyle) {

    private var title: String? = ""
    private var text: String? = ""
    private var optional: Boolean = true

    init {
        ctx.obtainStyledAttributes(attrs, StyleableIds.ReviewCustomField).run {
            title = getString(StyleableIds.ReviewCustomField_rv_title)
            text = getString(StyleableIds.ReviewCustomField_rv_text)
            optional = getBoolean(StyleableIds.ReviewCustomField_rv_is_optional, true)
            recycle()
        }
        (ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(LayoutRes2.review_text_field, this)
        applyStoredValues()
    }

    private fun applyStoredValues() {
        title?.let {
            withTitle(it, optional)
        }
        text?.let {
            withText(it)
        }
        withOptional(optional)
        onConfigured()
    }

    /**
     * The optional marker is rendered only here, through applyTitleSpan, so a later withOptional
     * call does not change the title shown.
     */
    fun withTitle(title: String, optional: Boolean): ReviewTextField {
        this.title = title
        this.optional = optional
        findViewById<TextView>(ViewIds.tv_review_title).applyTitleSpan(title.orEmpty(), optional)
        return this
    }

    /**
     * A null text clears the content view.
     */
    fun withText(text: String?): ReviewTextField {
        this.text = text
        findViewById<TextView>(ViewIds.tv_review_content).text = text
        return this
    }

    fun withOptional(optional: Boolean): ReviewTextField {
        this.optional = optional
        return this
    }

}
