/*
 * Connects a RecyclerView to a PagerIndicatorView so the list pages one item at a time and the
 * indicator follows it. attachToPager installs a PagerSnapHelper, sizes the indicator from the
 * adapter's item count, and registers an adapter observer and a scroll listener. detachFromPager
 * removes these again, and it must come after attachToPager because the lateinit fields are set
 * only there. During scrolling, updatePageOffset turns the first visible item's position into a
 * 0..1 fraction for the indicator. When scrolling settles, the snapped position goes to the
 * indicator and to pageListener.
 */
package com.dranero.android.rewards.ui.custom_views

import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.rewards.listener.ItemCountListener
import com.dranero.android.rewards.extensions.debounce
import com.dranero.android.sdk.customviews.PagerIndicatorView
import com.dranero.android.sdk.customviews.pager.PagerAttacher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class RecyclerViewAttacher(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
) : PagerAttacher<RecyclerView> {

    lateinit var recyclerView: RecyclerView

    lateinit var attachedAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    lateinit var onScrollListener: RecyclerView.OnScrollListener

    lateinit var adapterDataObserver: RecyclerView.AdapterDataObserver

    lateinit var pagerSnapHelper: PagerSnapHelper

    /**
     * Told of each newly settled page, and handed to the debounced onCleared call whenever
     * scrolling goes idle.
     */
    var pageListener: ItemCountListener? = null

    var firstVisiblePosition: Int = 0
        private set

    /**
     * How far the first visible item has scrolled past the left padding, as a fraction of its full
     * width, kept within 0..1.
     */
    var pageOffset: Float = 0.0f
        private set

    /**
     * True while the RecyclerView's scroll state is idle; set by the scroll listener.
     */
    var idle: Boolean = true

    /**
     * Last settled position reported to pageListener. Because it starts at 0, settling on the
     * first page reports nothing.
     */
    var selectedPosition = 0

    /**
     * Falls back to 0 when the snap helper finds no view, for example with an empty list.
     */
    private fun computeSnapPosition(): Int {
        return pagerSnapHelper.findSnapView(recyclerView.layoutManager)?.let { snapView ->
            recyclerView.layoutManager!!.getPosition(snapView)
        } ?: 0
    }

    /**
     * Needs a LinearLayoutManager, since the cast throws for any other manager. Width counts the
     * item plus its decorations and margins. Example: a 300 px item with 10 px decoration on each
     * side and no padding, whose left edge is at -150, gives projectedPadding -160, then 160, and
     * an offset of 160/320 = 0.5. An item not yet scrolled past the padding gives a negative
     * distance, which is raised to 0.
     */
    private fun updatePageOffset() {
        val manager = recyclerView.layoutManager as LinearLayoutManager
        firstVisiblePosition = manager.findFirstVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            resetOffset()
            return
        }
        manager.findViewByPosition(firstVisiblePosition)?.let { firstView ->
            val layoutParams = firstView.layoutParams
            var leftDecorationWidth = manager.getLeftDecorationWidth(firstView)
            var rightDecorationWidth = manager.getRightDecorationWidth(firstView)

            if (layoutParams is ViewGroup.MarginLayoutParams) {
                leftDecorationWidth += layoutParams.leftMargin
                rightDecorationWidth += layoutParams.rightMargin
            }

            val width = firstView.width + leftDecorationWidth + rightDecorationWidth
            var projectedPadding = firstView.left - leftDecorationWidth

            projectedPadding -= recyclerView.paddingLeft
            projectedPadding = (-projectedPadding).coerceAtLeast(0)

            pageOffset = if (width == 0) {
                0f
            } else {
                projectedPadding / width.toFloat()
            }.coerceIn(0f, 1f)
        } ?: resetOffset()
    }

    /**
     * Undoes each step of attachToPager, clearing the fling listener and detaching the snap
     * helper.
     */
    override fun detachFromPager() {
        recyclerView.removeOnScrollListener(onScrollListener)
        recyclerView.onFlingListener = null
        pagerSnapHelper.attachToRecyclerView(null)
        attachedAdapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    override fun attachToPager(
        indicatorView: PagerIndicatorView,
        recyclerView: RecyclerView
    ) {
        // The adapter is needed up front for the item count and for registering the observer.
        if (recyclerView.adapter == null) throw IllegalStateException(
            "Set adapter before call attachToPager() method"
        )

        pagerSnapHelper = PagerSnapHelper()

        this.recyclerView = recyclerView
        this.attachedAdapter = recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        pagerSnapHelper.attachToRecyclerView(recyclerView)

        // A single page or an empty list needs no indicator, so it is hidden.
        indicatorView.visibility = if (attachedAdapter.itemCount > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        indicatorView.setDotCount(attachedAdapter.itemCount)
        indicatorView.setCurrentPosition(computeSnapPosition())

        // Every kind of data change is passed on to the indicator as one full change.
        adapterDataObserver =
            object : RecyclerView.AdapterDataObserver() {

                override fun onChanged() {
                    indicatorView.onAdapterDataChanged()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    onChanged()
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    onChanged()
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    onChanged()
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    onChanged()
                }
            }
        attachedAdapter.registerAdapterDataObserver(adapterDataObserver)

        onScrollListener =
            object : RecyclerView.OnScrollListener() {

                // Wraps onCleared in the scope's debounce with a 1000 ms window and is created
                // once per attached scroll listener.
                private val pageScrollFinishDebounce =
                    scope.debounce<ItemCountListener>(1000L) {
                        it.onCleared()
                    }

                // Only the idle state does any work. The snapped position goes to the indicator,
                // and onCountChanged fires only when that position differs from selectedPosition.
                // This avoids repeat reports when a fling settles back on the same page.
                override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                    idle = newState == RecyclerView.SCROLL_STATE_IDLE
                    if (idle) {
                        val snapPosition = computeSnapPosition()
                        indicatorView.setCurrentPosition(snapPosition)
                        val pageListener = pageListener
                        pageListener?.let {
                            pageScrollFinishDebounce(it)
                            if (snapPosition != selectedPosition) {
                                it.onCountChanged(snapPosition)
                                selectedPosition = snapPosition
                            }
                        }
                    }
                }

                // The offset is recomputed before the indicator is notified, so the indicator gets
                // this frame's position. When the list is idle, such as during a scroll started
                // from code, the current position is refreshed as well.
                override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                    updatePageOffset()
                    indicatorView.onPageScrolled(firstVisiblePosition, pageOffset)
                    if (idle) indicatorView.setCurrentPosition(computeSnapPosition())
                }
            }
        recyclerView.addOnScrollListener(onScrollListener)
    }

    @VisibleForTesting
    fun resetOffset() {
        firstVisiblePosition = RecyclerView.NO_POSITION
        pageOffset = 0f
    }
}
