/*
 * Where the quick-order button was pressed, sent with its click event.
 */
package com.dranero.android.beerrecommender.enums

enum class QuickOrderLocation {
    CAROUSEL,
    RECOMMENDER_CELL
}
