/*
 * Forwards every NestedScrollView scroll change to the categories section, casting the given
 * section to CategoriesSectionFragment on each call.
 */
package com.dranero.android.rewards.ui.redesign

import androidx.core.widget.NestedScrollView

internal class CategoriesScrollListener(private val section: HubSection?) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (section as CategoriesSectionFragment).onScrollChangeListener()
    }
}
