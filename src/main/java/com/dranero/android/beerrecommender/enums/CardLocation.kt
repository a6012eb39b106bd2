/*
 * Where a recommendation card sits, sent with its events.
 */
package com.dranero.android.beerrecommender.enums

enum class CardLocation {
    CAROUSEL,
    LIST
}
