/*
 * Smoothly scrolls the BDayActivity's nested scroll view so that section 5's top edge is reached,
 * and does nothing if the scroll view isn't found.
 */
package com.dranero.android.tapwiser.b_day

import android.view.View
import androidx.core.widget.NestedScrollView
import app.ui.ids.ViewIds

class ScrollToSectionRunnable(private val activity: BDayActivity) : Runnable {
    override fun run() {
        val scrollView = activity.findViewById<NestedScrollView>(ViewIds.activity_b_day_scroll_view)
        if (scrollView != null) {
            val targetView = activity.findViewById<View>(ViewIds.b_day_section_5)
            scrollView.smoothScrollTo(0, targetView.top)
        }
    }
}
