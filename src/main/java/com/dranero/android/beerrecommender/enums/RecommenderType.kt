/*
 * Selects which recommender a view model, screen or carousel serves.
 */
package com.dranero.android.beerrecommender.enums

enum class RecommenderType {
    QUICK_ORDER,
    FORGOTTEN_ITEMS,
    CROSS_SELL_UP_SELL,
    ALSO_PURCHASED_PDP
}
