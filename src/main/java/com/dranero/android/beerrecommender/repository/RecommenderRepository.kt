package com.dranero.android.beerrecommender.repository

import com.dranero.android.beerrecommender.api.RecommenderService
import io.reactivex.Observable

/**
 * Fetches recommendations from the URL, headers and query that each recommender type configures.
 */
class RecommenderRepository(private val service: RecommenderService) {

    fun getRecommendations(
        url: String,
        headers: Map<String, String>,
        params: Map<String, String>
    ): Observable<List<RecommenderService.Model.RecommendationResponse>> =
        service.getRecommendations(url, headers, HashMap<String?, String?>(params))
}
