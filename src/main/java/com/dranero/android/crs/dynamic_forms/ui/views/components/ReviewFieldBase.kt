/*
 * Gives review fields a common ConstraintLayout base with an onConfigured hook that does nothing
 * unless a subclass overrides it.
 */
package com.dranero.android.crs.dynamic_forms.ui.views.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class ReviewFieldBase(
    ctx: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : ConstraintLayout(ctx, attrs, defStyle) {

    open fun onConfigured() {
        // no-op
    }

}
