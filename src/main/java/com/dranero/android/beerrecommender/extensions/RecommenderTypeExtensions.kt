/*
 * Reads the carousel item limit for a type from the shared Recommender configuration; forgotten
 * items and cross-sell share the cart carousel limit.
 */
package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.core.Recommender
import com.dranero.android.beerrecommender.enums.RecommenderType

fun RecommenderType.getMaxItemOnCarousel() = when (this) {
    RecommenderType.QUICK_ORDER -> Recommender.configuration.maxItemOnCarousel
    RecommenderType.ALSO_PURCHASED_PDP -> Recommender.configuration.maxItemInPdp
    else -> Recommender.configuration.maxItemInCartCarousel
}
