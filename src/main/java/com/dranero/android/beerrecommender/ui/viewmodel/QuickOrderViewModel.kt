/*
 * Points the shared recommender view model at quick-order recommendations, using the general,
 * unprefixed URL, headers and params of Recommender.configuration. Unlike the sibling models, it
 * also exposes the repository as a public property.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import com.dranero.android.beerrecommender.core.Recommender
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.repository.RecommenderRepository

class QuickOrderViewModel(val repository: RecommenderRepository) : RecommenderViewModel(repository) {

    override val headers: Map<String, String>
        get() = Recommender.configuration.headers

    override val params: Map<String, String>
        get() = Recommender.configuration.params

    override val recommendationType: RecommenderType
        get() = RecommenderType.QUICK_ORDER

    override val url: String
        get() = Recommender.configuration.recommendationUrl
}
