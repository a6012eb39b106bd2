package com.dranero.android.beerrecommender.listeners

import com.dranero.android.beerrecommender.model.RecommendationItem

/** What a recommendation card reports to the view that holds it. */
interface RecommenderViewListener {
    fun onAddClick(recommendationItem: RecommendationItem)
    fun onSeeDetailsClick(recommendationItem: RecommendationItem)
}
