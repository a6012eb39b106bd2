/*
 * Decides whether a recommendation can be shown and prepares its items against the current cart.
 * The header lookup picks a header by the configured locale. The per-type checks combine that
 * header's text rules with the recommender type and whether any item is still missing from the
 * cart. isValidRecommendation and validItems branch on the type, and setupItemsBasedOnItemsInCart
 * rewrites each item's added flag and quantities from the cart. Trigger checks compare a per-event
 * UNIQUE_SKUS threshold with the cart count.
 */
package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.core.Recommender
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.model.Header
import com.dranero.android.beerrecommender.model.ItemInCart
import com.dranero.android.beerrecommender.model.Recommendation
import com.dranero.android.beerrecommender.model.RecommendationItem

// Falls back to the English header, then to an empty header carrying the last seen image
val Recommendation?.headerForCurrentLanguage: Header get() {
    val currentLanguage = Configuration.instance.locale.language
    var defaultImage = ""

    this?.headers?.let { headers ->
        for (header in headers) {
            defaultImage = header.imageUrl
            // The match ignores case, so a locale language "en" matches a header tagged "EN".
            if (currentLanguage.equals(header.language, true)) {
                return header
            }
        }
    }

    // This pass runs only when no header matched the locale; a null receiver or null headers skip
    // both passes and leave the image empty.
    this?.headers?.let { headers ->
        for (header in headers) {
            if ("EN".equals(header.language, true)) {
                return header
            }
        }
    }

    return Header("", "", "", defaultImage)
}

private fun Recommendation.hasValidPopupHeader(): Boolean {
    val header = headerForCurrentLanguage
    // Because && binds tighter than ||, the text checks are skipped as a group when empty text is
    // allowed, but a popup always needs a non-empty image.
    return header.imageUrl.isNotEmpty() &&
            (allowEmptyText() || header.language.hasValidLanguage() && header.hasValidTitle() && header.hasValidSubTitle())
}

private fun Recommendation.hasValidCarouselHeader(): Boolean {
    val header = headerForCurrentLanguage
    return allowEmptyText() || header.language.hasValidLanguage() && header.hasValidTitle() && header.hasValidSubTitle()
}

private fun Recommendation.hasValidPdpCarouselHeader(): Boolean {
    val header = headerForCurrentLanguage
    // The PDP carousel checks the language and title but never the subtitle.
    return allowEmptyText() || header.language.hasValidLanguage() && header.hasValidTitle()
}

/**
 * Both flags must be on; enabling only one of them still enforces every text check.
 */
private fun allowEmptyText(): Boolean =
    Recommender.configuration.emptyTitleEnabled && Recommender.configuration.emptySubTitleEnabled

private fun Recommendation.hasItemsNotAddedToCart(itemsInCart: ArrayList<ItemInCart>): Boolean {
    // An item counts as missing when no cart entry shares its sku; for example, items A and B with
    // only A in the cart leave [B], so this returns true, and an empty item list returns false.
    val itemsNotInCart = recommendationItems.filter { item -> itemsInCart.firstOrNull { it.sku == item.sku } == null }
    return itemsNotInCart.isNotEmpty()
}

private fun Recommendation?.isValidQuickOrderRecommendation(): Boolean {
    // Quick order is the only type here that ignores the cart.
    return this != null &&
            hasValidCarouselHeader() &&
            recommenderType == RecommenderType.QUICK_ORDER &&
            recommendationItems.isNotEmpty()
}

private fun Recommendation?.isValidForgottenItemsRecommendation(itemsInCart: ArrayList<ItemInCart>): Boolean {
    return this != null &&
            hasValidCarouselHeader() &&
            recommenderType == RecommenderType.FORGOTTEN_ITEMS &&
            hasItemsNotAddedToCart(itemsInCart)
}

private fun Recommendation?.isValidPopupRecommendation(itemsInCart: ArrayList<ItemInCart>): Boolean {
    return this != null &&
            hasValidPopupHeader() &&
            hasItemsNotAddedToCart(itemsInCart) &&
            recommenderType == RecommenderType.CROSS_SELL_UP_SELL
}

private fun Recommendation?.isValidPdpItemsRecommendation(itemsInCart: ArrayList<ItemInCart>): Boolean {
    return this != null &&
            hasValidPdpCarouselHeader() &&
            recommenderType == RecommenderType.ALSO_PURCHASED_PDP &&
            hasItemsNotAddedToCart(itemsInCart)
}

fun Recommendation?.isValidRecommendation(itemsInCart: ArrayList<ItemInCart>): Boolean {
    if (this == null) return false
    // Each branch checks the type again, so the else branch sends CROSS_SELL_UP_SELL, the only
    // remaining type, to the popup rules.
    return when (recommenderType) {
        RecommenderType.QUICK_ORDER -> isValidQuickOrderRecommendation()
        RecommenderType.FORGOTTEN_ITEMS -> isValidForgottenItemsRecommendation(itemsInCart)
        RecommenderType.ALSO_PURCHASED_PDP -> isValidPdpItemsRecommendation(itemsInCart)
        else -> isValidPopupRecommendation(itemsInCart)
    }
}

val Recommendation?.validItems: ArrayList<RecommendationItem> get() {
    if (this == null) return arrayListOf()
    // A null result from the type's item filter becomes an empty list.
    return when (recommenderType) {
        RecommenderType.QUICK_ORDER -> recommendationItems.getQuickOrderRecommendationItems()
        RecommenderType.FORGOTTEN_ITEMS -> recommendationItems.getInCartRecommendationItems()
        RecommenderType.ALSO_PURCHASED_PDP -> recommendationItems.getPdpRecommendationItems()
        else -> recommendationItems.getPopupRecommendationItems()
    } ?: arrayListOf()
}

fun Recommendation?.setupItemsBasedOnItemsInCart(itemsOnCart: ArrayList<ItemInCart>) {
    // Every item is first reset to not added with its original quantity, so an item no longer in
    // the cart drops earlier state; a sku match then copies the cart quantity into both current
    // and suggested.
    this?.recommendationItems?.forEach {
        it.added = false
        it.currentQuantity = it.originalQuantity
        it.suggestedQuantity = it.originalQuantity
        itemsOnCart.firstOrNull { inCart ->
            it.sku == inCart.sku
        }?.let { inCart ->
            it.added = true
            it.currentQuantity = inCart.quantity
            it.suggestedQuantity = inCart.quantity
        }
    }
}

/**
 * For example, 7 quick order items with 5 shown returns true, while exactly 5 returns false.
 */
fun Recommendation?.shouldDisplayMoreItemsCell(numberOfItemsToAppear: Int) =
    this != null &&
            recommenderType == RecommenderType.QUICK_ORDER &&
            recommendationItems.size > numberOfItemsToAppear

private fun Recommendation.getTriggerValue(eventName: String): Int {
    var configPdpValue = 0
    // When several triggers match, the last one wins; 0 means none was found.
    triggers.forEach { trigger ->
        if (trigger.eventName == eventName && trigger.keyName == "UNIQUE_SKUS") {
            configPdpValue = trigger.value
        }
    }
    return configPdpValue
}

fun Recommendation?.checkTriggerForEvent(cartItemsCount: Int, eventName: String): Boolean {
    if (this == null) return false
    val triggerValue = getTriggerValue(eventName)
    // A value of 0 disables the trigger; with a value of 3, a count of 2 gives false and 3 gives
    // true.
    return cartItemsCount >= triggerValue && triggerValue != 0
}
