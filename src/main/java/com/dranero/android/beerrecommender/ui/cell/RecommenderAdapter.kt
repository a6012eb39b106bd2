/*
 * Supplies a ViewPager's pages from what setData stored: each position below the item count gets
 * an inflated card driven by a RecommenderCell, and one last position, present only when
 * showMoreCell is set, gets a button that sends the quick-order event. Cells are tracked from
 * instantiateItem to destroyItem, so setButtonsEnabled reaches the cards that exist, and the
 * stored flag covers cards created later. setData only stores its values; the pages follow once
 * the pager is notified.
 */
package com.dranero.android.beerrecommender.ui.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.PagerAdapter
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.databinding.RecommenderCellBinding
import com.dranero.android.beerrecommender.enums.QuickOrderLocation
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.listeners.RecommenderViewListener
import com.dranero.android.beerrecommender.model.RecommendationItem
import com.dranero.android.beerrecommender.ui.commom.RecommenderCell
import com.dranero.android.beerrecommender.utils.EventUtils

/**
 * The carousel's pages: one card per recommended item, then, when the recommendation holds more
 * items than the carousel shows, a last page that opens the whole quick order.
 */
class RecommenderAdapter(
    private val context: Context,
    private val listener: RecommenderViewListener,
    private val recommenderType: RecommenderType
) : PagerAdapter() {

    private var items: List<RecommendationItem> = emptyList()
    private var showMoreCell = false
    private var showItemAdded = true
    private var buttonsEnabled = true
    /**
     * The cells whose pages exist right now; each page's root view carries the same cell as its
     * tag.
     */
    private val cells = mutableListOf<RecommenderCell>()

    fun setData(items: List<RecommendationItem>, showMoreCell: Boolean, showItemAdded: Boolean) {
        this.items = items
        this.showMoreCell = showMoreCell
        this.showItemAdded = showItemAdded
    }

    fun setButtonsEnabled(isEnable: Boolean) {
        buttonsEnabled = isEnable
        cells.forEach { it.setButtonsEnabled(isEnable) }
    }

    /**
     * For example, 5 items with showMoreCell give 6 pages, the sixth being the button.
     */
    override fun getCount(): Int = items.size + if (showMoreCell) 1 else 0

    /**
     * instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    // Pages are rebuilt whenever the data changes.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = if (position < items.size) {
            val binding = RecommenderCellBinding.inflate(LayoutInflater.from(context), container, false)
            val cell = RecommenderCell(context, binding, items[position], showItemAdded, listener, recommenderType)
            // A card created while buttons are off starts disabled, matching the ones already
            // shown.
            if (!buttonsEnabled) cell.setButtonsEnabled(false)
            cells.add(cell)
            // The tag lets destroyItem find this page's cell again.
            binding.root.tag = cell
            binding.root
        } else {
            Button(context).apply {
                setText(R.string.beer_recommender_see_all)
                setOnClickListener {
                    // The event carries the button's displayed text.
                    EventUtils.sendQuickOrderButtonClickedMessage(QuickOrderLocation.CAROUSEL, text.toString())
                }
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        // The see-all button has no tag, so for it this removes nothing.
        cells.remove(view.tag)
        container.removeView(view)
    }
}
