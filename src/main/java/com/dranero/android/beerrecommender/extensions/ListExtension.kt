package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.model.RecommendationItem

/**
 * Se mostrado dentro do carrinho então configura o carrossel dentro do maximo
 * permitido pelo valor de Configuration.instance.maxItemInCartCarousel
 *
 * @return list
 */
fun List<RecommendationItem>.getInCartRecommendationItems(): ArrayList<RecommendationItem> {
    // Positions start at 1 and count only kept items, so skipped added items leave no gaps: with
    // items [added, new, new] the kept ones get 1 and 2.
    var i = 1
    val list = ArrayList<RecommendationItem>()
    val maxItemInCartCarousel = Configuration.instance.maxItemInCartCarousel
    for (recommendationItem in this) {
        // Once the list is full, later items are still visited but never kept or renumbered; a
        // maximum of zero or less gives an empty list.
        if (!recommendationItem.added && list.size < maxItemInCartCarousel) {
            // This changes position on the caller's item objects, not on copies, so an earlier
            // position value is overwritten.
            recommendationItem.position = i
            list.add(recommendationItem)
            i++
        }
    }
    return list
}

/**
 * Se mostrado dentro com PDP entao irá preencher o carrossel
 *
 * @return list
 */
fun List<RecommendationItem>.getPdpRecommendationItems(): ArrayList<RecommendationItem> {
    var i = 1
    val list = ArrayList<RecommendationItem>()
    for (recommendationItem in this) {
        if (!recommendationItem.added) {
            recommendationItem.position = i
            list.add(recommendationItem)
            i++
        }
    }
    return list
}

/**
 * Se mostrado dentro do popup então configura o carrossel dentro do maximo
 * permitido pelo valor de Configuration.instance.maxItemInPopup
 *
 * @return list
 */
fun List<RecommendationItem>.getPopupRecommendationItems(): ArrayList<RecommendationItem> {
    var i = 1
    val list = ArrayList<RecommendationItem>()
    val maxItemInPopup = Configuration.instance.maxItemInPopup
    for (recommendationItem in this) {
        // Same cap rule as the cart carousel, but it uses maxItemInPopup.
        if (!recommendationItem.added && list.size < maxItemInPopup) {
            recommendationItem.position = i
            list.add(recommendationItem)
            i++
        }
    }
    return list
}

/**
 * Se mostrado dentro do quick order então preenche o carrossel com todos os itens,
 * numerando suas posições
 *
 * @return list
 */
fun List<RecommendationItem>.getQuickOrderRecommendationItems(): ArrayList<RecommendationItem> {
    // No added filter and no cap here: every item is kept and renumbered from 1 in input order.
    var i = 1
    val list = ArrayList<RecommendationItem>()
    for (recommendationItem in this) {
        recommendationItem.position = i
        list.add(recommendationItem)
        i++
    }
    return list
}

/**
 * Usado no carrinho após uma acao de Add All
 * Marca todos os itens da lista como adicionados, gera um novo productLinkId
 * e iguala a quantidade sugerida à quantidade atual
 */
fun List<RecommendationItem>.setAllRecommendationItemsAdded() {
    for (recommendationItem in this) {
        recommendationItem.added = true
        // Each item gets its own newly generated productLinkId, replacing any earlier one.
        recommendationItem.productLinkId = String().generateProductLinkId()
        // Setting suggestedQuantity to currentQuantity makes the two values equal after the
        // add-all.
        recommendationItem.suggestedQuantity = recommendationItem.currentQuantity
    }
}
