/*
 * Turns the recommender's UI actions into BeerRecommenderEvents posted on EventHandler.default,
 * returning nothing to the caller. The card-viewed, add and combo messages take a nullable
 * Recommendation and post nothing when it is null; the add-all, quick-order, truck and trace
 * messages post every time. Events tied to a recommendation carry its recommenderType and
 * recommendationId alongside the card location.
 */
package com.dranero.android.beerrecommender.utils

import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.enums.MethodType
import com.dranero.android.beerrecommender.enums.QuickOrderLocation
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.events.BeerRecommenderEvents
import com.dranero.android.beerrecommender.model.Recommendation
import com.dranero.android.beerrecommender.model.RecommendationItem
import com.dranero.android.sdk.commons.events.EventHandler

/**
 * Posts the recommender's events to the app (MainActivity subscribes to them).
 */
object EventUtils {

    /**
     * With a null recommendation the view is not reported at all, and no error or log results.
     */
    fun sendCardViewedMessage(recommendation: Recommendation?, item: RecommendationItem, location: CardLocation) {
        recommendation?.let {
            EventHandler.default.post(BeerRecommenderEvents.CardViewed(it.recommenderType, it.recommendationId, location, item))
        }
    }

    fun sendAddButtonClickedMessage(recommendation: Recommendation?, item: RecommendationItem, location: CardLocation, methodType: MethodType) {
        recommendation?.let {
            EventHandler.default.post(BeerRecommenderEvents.AddButtonClicked(it.recommenderType, it.recommendationId, location, item, methodType))
        }
    }

    /**
     * Unlike the single-item add, the recommendation here is non-null, so the event always goes
     * out, carrying the whole list of items and the button's label.
     */
    fun sendAddAllButtonClicked(
        recommendation: Recommendation, items: List<RecommendationItem>, location: CardLocation, methodType: MethodType, buttonLabel: String
    ) {
        EventHandler.default.post(
            BeerRecommenderEvents.AddAllButtonClicked(recommendation.recommenderType, recommendation.recommendationId, location, items, methodType, buttonLabel)
        )
    }

    fun sendComboDetailsButtonClickedMessage(recommendation: Recommendation?, location: CardLocation, item: RecommendationItem) {
        recommendation?.let {
            EventHandler.default.post(BeerRecommenderEvents.ComboDetailsButtonClicked(it.recommenderType, it.recommendationId, location, item))
        }
    }

    fun sendQuickOrderButtonClickedMessage(location: QuickOrderLocation, buttonLabel: String = "") {
        EventHandler.default.post(BeerRecommenderEvents.QuickOrderButtonClicked(location, buttonLabel))
    }

    fun sendGoToTruckMessage() {
        EventHandler.default.post(BeerRecommenderEvents.GoToTruck())
    }

    /**
     * Only posts an event; the trace it names is handled, if at all, by a subscriber.
     */
    fun sendFirebaseTraceStartMessage(type: RecommenderType, traceName: String) {
        EventHandler.default.post(BeerRecommenderEvents.FirebaseTraceStart(type, traceName))
    }

    fun sendFirebaseTraceStopMessage(type: RecommenderType, traceName: String) {
        EventHandler.default.post(BeerRecommenderEvents.FirebaseTraceStop(type, traceName))
    }
}
