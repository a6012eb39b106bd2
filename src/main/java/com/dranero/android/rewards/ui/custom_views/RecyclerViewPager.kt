/*
 * A layout that pairs a RecyclerView with a PagerIndicatorView and links them through one
 * RecyclerViewAttacher. Setting adapter puts it on the list and attaches the indicator. Setting
 * the listener forwards it to the attacher for page reports.
 */
package com.dranero.android.rewards.ui.custom_views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.R.dimen as DimenIds
import com.dranero.android.rewards.R.layout as LayoutIds
import app.resources.ViewIds
import app.rewards.listener.ItemCountListener
import com.dranero.android.sdk.customviews.PagerIndicatorView

class RecyclerViewPager(context: Context, attributeSet: AttributeSet?):
    LinearLayout(context, attributeSet) {

    var recyclerView: RecyclerView
    var pagerIndicatorView: PagerIndicatorView
    /**
     * Full gap between neighbouring pages, in pixels; each neighbour takes half of it.
     */
    val pageMargin = context.resources.getDimension(DimenIds.rewards_recycler_view_pager_item_padding).toInt()
    private val attacher = RecyclerViewAttacher()

    var recyclerViewPagerListener: ItemCountListener? = null
        set(value) {
            field = value
            attacher.pageListener = value
            // Reports page 0 at once, matching the attacher's starting selectedPosition.
            value?.onCountChanged(0)
        }

    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            // The adapter goes onto the RecyclerView before attaching, so the attach step sees it;
            // each new adapter triggers another attach.
            field = value
            recyclerView.adapter = value
            pagerIndicatorView.attachToPager(recyclerView, attacher)
        }

    init {

        LayoutInflater.from(context).inflate(LayoutIds.rewards_recycler_view_pager, this, true)
        recyclerView = findViewById(ViewIds.recycler_view)
        pagerIndicatorView = findViewById(ViewIds.pager_indicator)

        recyclerView.layoutManager = DynamicHeightLayoutManager(context)

        // Example: with pageMargin 16, each inner edge gets 8, so neighbouring items sit 16 apart.
        // The first item's left edge and the last item's right edge get no gap.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = pageMargin / 2
                }
                if (parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
                    outRect.right = pageMargin / 2
                }
            }
        })
    }
}
