/*
 * Shows the quick-order recommendation list: a RecommendationBaseFragment whose recommender type
 * is QUICK_ORDER.
 */
package com.dranero.android.beerrecommender.ui.list

import androidx.fragment.app.Fragment

import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.model.ItemInCart

import java.util.ArrayList

/** The quick-order list screen. */
class RecommendationListFragment : RecommendationBaseFragment() {

    override fun getRecommenderType(): RecommenderType = RecommenderType.QUICK_ORDER

    companion object {
        fun newInstance(itemsOnCart: ArrayList<ItemInCart> = arrayListOf()) =
            RecommendationListFragment().apply {
                // The cart items go straight into the fragment's itemsOnCart field, not into its
                // arguments; with no list given it starts empty.
                this.itemsOnCart = itemsOnCart
            } as Fragment
    }
}
