/*
 * Describes one product card in a recommendation, with its pricing, quantities and display state,
 * and sorts it by card type through small predicates.
 */
package com.dranero.android.beerrecommender.model

import com.dranero.android.beerrecommender.api.RecommenderService
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.enums.CardType

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class RecommendationItem(
  val sku: String = "",
  val name: String = "",
  val unitCount: String = "",
  val itemCount: String = "",
  val container: String = "",
  val itemSize: String = "",
  val unitOfMeasurement: String = "",
  val price: Double = 0.0,
  var discountedPrices: RecommenderService.Model.DiscountedPricesResponse? = null,
  val priceWithTax: Double = 0.0,
  val originalQuantity: Int = 0,
  var currentQuantity: Int = 0,
  var suggestedQuantity: Int = 0,
  val imageUrl: String = "",
  var productLinkId: String = "",
  var score: Int = 0,
  val returnable: Boolean = false,
  var added: Boolean = false,
  var position: Int = 0,
  val type: String = "",
  var availability: Int = 0,
  var typeCard: CardType = CardType.RECOMMENDATION,
  val combo: Combo? = null
) {
    fun isCombo(): Boolean = typeCard == CardType.COMBO_QUICKORDER
    /**
     * True only for quick-order combo cards, and only while the shared Configuration instance
     * enables comboAvailableQuantity, which is read again on every call.
     */
    fun isComboWithQuantity(): Boolean = isCombo() && Configuration.instance.comboAvailableQuantity
    fun isContextualModuleCombo(): Boolean = typeCard == CardType.COMBO_USCM
    fun isRecommendation(): Boolean = typeCard == CardType.RECOMMENDATION
    /**
     * The returnable flag counts only on recommendation cards, so a combo card with returnable set
     * to true still yields false.
     */
    fun isReturnable(): Boolean = isRecommendation() && returnable
}
