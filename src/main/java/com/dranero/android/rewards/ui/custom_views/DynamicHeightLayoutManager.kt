package com.dranero.android.rewards.ui.custom_views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list whose height is that of its tallest item plus vertical padding. The width comes
 * from the spec unchanged.
 */
class DynamicHeightLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    private val unspecifiedSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    /**
     * Every adapter item is measured, not just the visible ones, so the cost grows with itemCount.
     * With no items only the padding remains.
     */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val width = View.MeasureSpec.getSize(widthSpec)
        val itemCount = itemCount
        var height = 0
        // Measure each item and keep the tallest height.
        for (i in 0 until itemCount) {
            height = height.coerceAtLeast(this.measureItemHeight(recycler, i))
        }
        // For example, a tallest item of 64 with 4 top and 4 bottom padding gives 72.
        setMeasuredDimension(width, height + paddingBottom + paddingTop)
    }

    private fun measureItemHeight(recycler: RecyclerView.Recycler, i: Int): Int {
        val view = recycler.getViewForPosition(i)
        val lp = view.layoutParams as RecyclerView.LayoutParams

        // Perform a measurement pass against an unspecified parent size, taking the
        // view's padding and its layout params into account.
        val widthSpec: Int = ViewGroup.getChildMeasureSpec(unspecifiedSpec, view.paddingLeft + view.paddingRight, lp.width)
        val heightSpec: Int = ViewGroup.getChildMeasureSpec(unspecifiedSpec, view.paddingTop + view.paddingBottom, lp.height)
        view.measure(widthSpec, heightSpec)
        // Margins are counted so items compare by the space they take: 48 measured plus 8 and 8
        // margins gives 64.
        val height = view.measuredHeight + lp.bottomMargin + lp.topMargin

        // Recycle the view.
        recycler.recycleView(view)

        return height
    }

    /**
     * Auto-measure is disabled so that the size computed in onMeasure() is used.
     *
     * @return false
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }
}
