/*
 * Points the shared recommender view model at forgotten-items recommendations, using the in-cart
 * URL, headers and params from Recommender.configuration. These are getters, so each request made
 * by the base class re-reads the current configuration.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import com.dranero.android.beerrecommender.core.Recommender
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.repository.RecommenderRepository

class InCartViewModel(repository: RecommenderRepository) : RecommenderViewModel(repository) {

    override val headers: Map<String, String>
        get() = Recommender.configuration.inCartHeaders

    override val params: Map<String, String>
        get() = Recommender.configuration.inCartParams

    override val recommendationType: RecommenderType
        get() = RecommenderType.FORGOTTEN_ITEMS

    override val url: String
        get() = Recommender.configuration.inCartRecommendationUrl
}
