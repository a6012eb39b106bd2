/*
 * Maps each recommender type to a card type, an analytics event name and an interaction name, and
 * maps an event name back to a type. Event names are a type prefix followed by traceName, and
 * getTypeByEventName recovers the type from that prefix.
 */
package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.enums.CardType
import com.dranero.android.beerrecommender.enums.RecommenderType

fun RecommenderType.convertComboToCardType(): CardType {
    // These whens have no else branch, so adding a RecommenderType constant breaks compilation
    // until every mapping handles it.
    return when (this) {
        RecommenderType.CROSS_SELL_UP_SELL -> CardType.COMBO_USCM
        RecommenderType.QUICK_ORDER,
        RecommenderType.FORGOTTEN_ITEMS,
        RecommenderType.ALSO_PURCHASED_PDP -> CardType.COMBO_QUICKORDER
    }
}

fun RecommenderType.convertToCustomEvent(traceName: String): String {
    return when (this) {
        RecommenderType.QUICK_ORDER -> "Quick" + traceName
        RecommenderType.FORGOTTEN_ITEMS -> "Forgotten" + traceName
        RecommenderType.ALSO_PURCHASED_PDP -> "AlsoPurchasedPDP" + traceName
        RecommenderType.CROSS_SELL_UP_SELL -> "CrossSell" + traceName
    }
}

fun String.getTypeByEventName(): RecommenderType? {
    // convertToCustomEvent("Load") on QUICK_ORDER gives "QuickLoad", which maps back to
    // QUICK_ORDER; a name with no known prefix gives null.
    return when {
        this.startsWith("Quick") ->  RecommenderType.QUICK_ORDER
        this.startsWith("Forgotten") ->  RecommenderType.FORGOTTEN_ITEMS
        this.startsWith("CrossSell") ->  RecommenderType.CROSS_SELL_UP_SELL
        this.startsWith("AlsoPurchasedPDP") ->  RecommenderType.ALSO_PURCHASED_PDP
        else -> null
    }
}

fun RecommenderType.getCustomInteractionName() = when (this) {
    RecommenderType.QUICK_ORDER -> "AlgoQuick"
    RecommenderType.FORGOTTEN_ITEMS -> "AlgoForgotten"
    RecommenderType.CROSS_SELL_UP_SELL -> "AlgoCrossSell"
    RecommenderType.ALSO_PURCHASED_PDP -> "AlgoAlsoPurchasedPDP"
}
