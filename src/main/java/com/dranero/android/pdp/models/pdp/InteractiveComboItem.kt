/*
 * Pairs a promotion item with a quantity and a nullable price step that can be reassigned after
 * construction.
 */
package com.dranero.android.pdp.models.pdp

import com.dranero.android.pdp.datasource.model.PromotionItem
import com.dranero.android.pdp.datasource.model.PromotionPriceStep

data class InteractiveComboItem(
    val promotionItem: PromotionItem,
    var priceStep: PromotionPriceStep?,
    val quantity: Int
)
