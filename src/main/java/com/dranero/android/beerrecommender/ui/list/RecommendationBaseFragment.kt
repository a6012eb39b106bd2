package com.dranero.android.beerrecommender.ui.list

import androidx.fragment.app.Fragment

import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.model.ItemInCart

import java.util.ArrayList

/**
 * Base of the recommendation list screens: each subclass names its recommender type; the cart's
 * items are handed in by newInstance.
 */
abstract class RecommendationBaseFragment : Fragment() {

    var itemsOnCart: ArrayList<ItemInCart> = arrayListOf()

    abstract fun getRecommenderType(): RecommenderType
}
