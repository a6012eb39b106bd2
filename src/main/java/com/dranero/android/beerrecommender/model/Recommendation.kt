/*
 * Groups one recommendation's headers, triggers, items and combos under an id and the type of
 * recommender that produced it.
 */
package com.dranero.android.beerrecommender.model

import com.dranero.android.beerrecommender.enums.RecommenderType

/**
 * Each list defaults to its own new empty list, and updatedDate defaults to an empty string rather
 * than null.
 */
data class Recommendation(
  val recommendationId: String,
  val recommenderType: RecommenderType,
  var headers: MutableList<Header> = mutableListOf(),
  var triggers: MutableList<Trigger> = mutableListOf(),
  var recommendationItems: MutableList<RecommendationItem> = mutableListOf(),
  var combo: MutableList<Combo> = mutableListOf(),
  val updatedDate: String? = ""
)
