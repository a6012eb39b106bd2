/*
 * Spaces list items by giving every item half the spacing below it and every item except position
 * 0 half above it.
 */
package com.dranero.android.rewards.ui.redesign

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SpacingItemDecoration(private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos: Int = parent.getChildAdapterPosition(view)

        if (pos != 0) {
            // Integer division: a spacing of 9 gives 4 + 4 = 8 pixels between items.
            outRect.top = spacing / 2
        }

        outRect.bottom = spacing / 2
    }
}
