/*
 * Points the shared recommender view model at also-purchased product-page recommendations, using
 * the pdp URL, headers and params from Recommender.configuration. These are getters, so each
 * request made by the base class re-reads the current configuration.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import com.dranero.android.beerrecommender.core.Recommender
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.repository.RecommenderRepository

class PdpItemsViewModel(repository: RecommenderRepository) : RecommenderViewModel(repository) {

    override val headers: Map<String, String>
        get() = Recommender.configuration.pdpHeaders

    override val params: Map<String, String>
        get() = Recommender.configuration.pdpParams

    override val recommendationType: RecommenderType
        get() = RecommenderType.ALSO_PURCHASED_PDP

    override val url: String
        get() = Recommender.configuration.pdpRecommendationUrl
}
