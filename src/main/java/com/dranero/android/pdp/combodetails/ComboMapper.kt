/*
 * Converts a PDP Combo into the Promotion model so the combo can be handled by code that works on
 * promotions. fromCombo is the only public entry point. It copies the header fields, computes the
 * remaining daily and monthly quantities, and delegates to retrieveItems, retrieveBonus and
 * retrievePriceInfo. retrieveItems and retrieveBonus pass each ComboItem through toPromotionItem.
 * The class holds no state, so one instance can map any number of combos.
 */
package com.dranero.android.pdp.combodetails

import com.dranero.android.pdp.datasource.model.Limit
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.model.PromotionBonusGroup
import com.dranero.android.pdp.datasource.model.PromotionBonusItem
import com.dranero.android.pdp.datasource.model.PromotionItem
import com.dranero.android.pdp.datasource.model.PromotionPrice
import com.dranero.android.pdp.datasource.model.PromotionPriceStep
import com.dranero.android.pdp.datasource.model.PromotionQuantityDisplay
import com.dranero.android.pdp.models.pdp.Combo
import com.dranero.android.pdp.models.pdp.ComboItem

/**
 * Mapping utils classes converts the combo objects into the PLP object [Promotion]
 * which is used for other purposes.
 */
class ComboMapper {

    /**
     * Returns null when freeGoods is null. Otherwise it wraps all free goods in one
     * PromotionBonusItem inside one PromotionBonusGroup built with 0, so an empty freeGoods list
     * still yields one group whose item list is empty.
     */
    private fun retrieveBonus(combo: Combo): List<PromotionBonusGroup>? =
        combo.freeGoods?.map {
            toPromotionItem(it)
        }?.let { promotionItems ->
            listOf(
                PromotionBonusItem(null, null, null, promotionItems)
            ).let {
                listOf(
                    PromotionBonusGroup(0, it)
                )
            }
        }

    private fun retrieveItems(combo: Combo): List<PromotionItem>? =
        combo.items?.map {
            toPromotionItem(it)
        }

    /**
     * Builds a single pack price step whose discount defaults to 0.0. Per-item steps are empty
     * lists keyed by SKU. Because associate keeps the last entry, items that share a SKU collapse
     * to one key, and so do items with null SKUs, which become empty strings.
     */
    private fun retrievePriceInfo(combo: Combo) = PromotionPrice(
        pack = listOf(
            PromotionPriceStep(
                null,
                null,
                combo.discountPercentOff ?: 0.0,
                combo.originalPrice,
                combo.price
            )
        ),
        items = combo.items?.associate { it.sku.orEmpty() to emptyList<PromotionPriceStep>() }
    )

    /**
     * Maps by position: the title fills two slots, amount fills two slots, and the other arguments
     * are constants, including the string "1" and 999999.
     */
    private fun toPromotionItem(comboItem: ComboItem) = PromotionItem(
        comboItem.sku.orEmpty(),
        comboItem.title ?: "",
        comboItem.title ?: "",
        comboItem.image,
        null,
        "1",
        comboItem.volume,
        comboItem.unit,
        "",
        false,
        true,
        comboItem.amount,
        null,
        false,
        0,
        null,
        comboItem.amount,
        999999
    )

    /**
     * Each remaining quantity is the limit minus the consumed amount, and a missing consumedLimit
     * counts as zero. A daily limit of 5 with 2 consumed gives 3, and with no consumedLimit gives
     * 5. The description falls back to the title, then to an empty string.
     */
    fun fromCombo(combo: Combo) = Promotion(
        generalId = combo.id,
        uniqueId = combo.id,
        type = "FIXED_COMBO",
        title = combo.title,
        description = combo.description ?: combo.title ?: "",
        image = combo.image,
        startDate = combo.startDate,
        endDate = combo.endDate,
        buyPack = false,
        priceByPack = true,
        packQty = null,
        minItemsQty = null,
        availableQty = combo.availableToday,
        availableQtyForDisplay = PromotionQuantityDisplay(
            combo.limit.daily - (combo.consumedLimit?.daily ?: 0),
            null,
            combo.limit.monthly - (combo.consumedLimit?.monthly ?: 0),
            null,
            null,
            null,
            null
        ),
        prices = retrievePriceInfo(combo),
        items = retrieveItems(combo),
        bonus = retrieveBonus(combo),
        featured = combo.featured,
        limit = Limit(
            daily = combo.limit.daily,
            monthly = combo.limit.monthly
        ),
        outOfStock = false
    )
}
