/*
 * Holds the deals payload, where any list may be null; discounts and freeGoods refilter promotions
 * on each access, stay null with it, and may share a promotion flagged both ways.
 */
package com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.ii_response

import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.combo.Combo
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.combo.UnifiedPromotion
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion.Promotion

data class DealsResponse(
    val combos: List<Combo>?,
    val unifiedPromotions: List<UnifiedPromotion>?,
    val promotions: List<Promotion>?,
) {
    val discounts
        get() = promotions?.filter { it.isDiscount }

    val freeGoods
        get() = promotions?.filter { it.isFreeGood }
}
