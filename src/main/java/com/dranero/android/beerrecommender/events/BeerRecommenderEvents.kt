package com.dranero.android.beerrecommender.events

import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.enums.MethodType
import com.dranero.android.beerrecommender.enums.QuickOrderLocation
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.model.RecommendationItem
import com.dranero.android.sdk.commons.events.EventHandler

/**
 * Container only: each nested class is a separate event type passed through EventHandler, carrying
 * just the data its handler needs to report the action.
 */
class BeerRecommenderEvents {

    /**
     * Representa o evento de clique em um botão de adicionar produto em um card do carrossel
     */
    class AddButtonClicked constructor(
        val recommenderType: RecommenderType,
        val recommendationId: String,
        val cardLocation: CardLocation,
        val recommendationItem: RecommendationItem,
        val methodType: MethodType
    ) : EventHandler.Event

    /**
     * Representa o evento de clique em um botão de adicionar todos os produtos da recomendação
     */
    class AddAllButtonClicked constructor(
        val recommenderType: RecommenderType,
        val recommendationId: String,
        val cardLocation: CardLocation,
        val recommendationItems: List<RecommendationItem>,
        val methodType: MethodType,
        val buttonLabel: String
    ) : EventHandler.Event

    /**
     * Representa o evento de visualização de um card de recomendação
     */
    class CardViewed constructor(
        val recommenderType: RecommenderType,
        val recommendationId: String,
        val cardLocation: CardLocation,
        val recommendationItem: RecommendationItem
    ) : EventHandler.Event

    /**
     * Representa o evento de mostrar o popup
     */
    class ShowPopupRecommendation : EventHandler.Event

    /**
     * Representa o evento de clique em um botão de quick order
     */
    class QuickOrderButtonClicked constructor(
        val location: QuickOrderLocation,
        val buttonLabel: String = ""
    ) : EventHandler.Event

    /**
     * Representa o evento de clique em botão de detalhamento do combo
     */
    class ComboDetailsButtonClicked constructor(
        val recommenderType: RecommenderType,
        val recommendationId: String,
        val cardLocation: CardLocation,
        val recommendationItem: RecommendationItem
    ) : EventHandler.Event

    /**
     * Representa o evento de clique em botão de ir até o caminhão, após qualquer ação de addALL
     */
    class GoToTruck : EventHandler.Event

    /**
     * Pairs with FirebaseTraceStop; both should use the same recommenderType and traceName so the
     * stop can be matched to its start.
     */
    class FirebaseTraceStart constructor(
        val recommenderType: RecommenderType,
        val traceName: String
    ) : EventHandler.Event

    /**
     * Sent when the trace opened by a FirebaseTraceStart with the same recommenderType and
     * traceName should end.
     */
    class FirebaseTraceStop constructor(
        val recommenderType: RecommenderType,
        val traceName: String
    ) : EventHandler.Event
}
