/*
 * Shows cross-sell and up-sell recommendations. When its view is created, the fragment reports its
 * recommender type to PerformanceTrace, then leaves view construction to
 * RecommendationBaseFragment. newInstance stores the given cart items on the new instance before
 * it is attached.
 */
package com.dranero.android.beerrecommender.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dranero.android.beerrecommender.core.PerformanceTrace
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.extensions.convertToCustomEvent
import com.dranero.android.beerrecommender.model.ItemInCart

import java.util.ArrayList

class RecommendationPopupFragment : RecommendationBaseFragment() {

    override fun getRecommenderType(): RecommenderType = RecommenderType.CROSS_SELL_UP_SELL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        PerformanceTrace.sendCustomInteraction(getRecommenderType())
        // This Initialize event is sent each time the view is recreated, not once per fragment
        // instance.
        PerformanceTrace.sendCustomEvent("AlgoSelling", getRecommenderType().convertToCustomEvent("Initialize"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        /**
         * The cart defaults to empty, and the result is typed as Fragment, so callers see only the
         * base type.
         */
        fun newInstance(itemsOnCart: ArrayList<ItemInCart> = arrayListOf()) =
            RecommendationPopupFragment().apply {
                this.itemsOnCart = itemsOnCart
            } as Fragment
    }
}
