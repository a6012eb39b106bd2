/*
 * Points the shared recommender view model at cross-sell and up-sell recommendations, using the
 * popup URL, headers and params from Recommender.configuration. These are getters, so each request
 * made by the base class re-reads the current configuration.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import com.dranero.android.beerrecommender.core.Recommender
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.repository.RecommenderRepository

class PopupViewModel(repository: RecommenderRepository) : RecommenderViewModel(repository) {

    override val headers: Map<String, String>
        get() = Recommender.configuration.popupHeaders

    override val params: Map<String, String>
        get() = Recommender.configuration.popupParams

    override val recommendationType: RecommenderType
        get() = RecommenderType.CROSS_SELL_UP_SELL

    override val url: String
        get() = Recommender.configuration.popupRecommendationUrl
}
