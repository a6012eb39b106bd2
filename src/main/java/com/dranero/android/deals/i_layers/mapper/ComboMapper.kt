/*
 * Translates combo deals between ComboDomain and the Promotion model in both directions, with list
 * wrappers that map each element. Going out, the consumed amounts are subtracted from the limits
 * to fill the quantity display, and the single combo price becomes one price step. Coming back,
 * consumed amounts are rebuilt by subtracting the displayed remainder from the limit. For example,
 * a combo with a daily limit of 5 and 2 consumed goes out as 3 and returns as 2.
 */
package com.dranero.android.deals.i_layers.mapper

import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.datasource.model.PromotionItem
import com.dranero.android.deals.datasource.model.PromotionPrice
import com.dranero.android.deals.datasource.model.PromotionPriceStep
import com.dranero.android.deals.datasource.model.PromotionQuantityDisplay
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain
import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.ComboItem
import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.ConsumedLimit
import com.dranero.android.deals.i_layers.i_deals.ii_domain.secondary.Limit

/**
 * Converts between ComboDomain and the shared Promotion model; the way back takes the consumed
 * limits from what the display has left of the limits.
 */
class ComboMapper {

    /**
     * Remaining quantity for each period is the limit minus the consumed amount, and a missing
     * consumed record counts as 0, so daily 5 with 2 consumed gives 3. The type is fixed to
     * "FIXED_COMBO". The description falls back to the title or to an empty string. Both original
     * limits are copied into the datasource Limit.
     */
    fun fromCombo(combo: ComboDomain) = Promotion(
        combo.id,
        combo.id,
        "FIXED_COMBO",
        combo.title,
        combo.description ?: combo.title.orEmpty(),
        combo.image,
        combo.startDate,
        combo.endDate,
        true,
        true,
        null,
        null,
        combo.availableToday,
        PromotionQuantityDisplay(
            combo.limit.daily - (combo.consumedLimit?.daily ?: 0),
            null,
            combo.limit.monthly - (combo.consumedLimit?.monthly ?: 0),
            null,
            null,
            null,
            null
        ),
        retrievePriceInfo(combo),
        combo.items?.map {
            // A null sku or title becomes an empty string, while the title is also passed
            // unchanged at a second position, and amount is supplied at two positions.
            PromotionItem(it.sku.orEmpty(), it.title.orEmpty(), it.title, it.image, null, "1", it.volume, it.unit, "",
                false, true, it.amount, null, false, 0, null, it.amount)
        },
        null,
        0,
        com.dranero.android.deals.datasource.model.Limit(combo.limit.daily, combo.limit.monthly),
        false
    )

    /**
     * Builds one step with null start and end and a 0.0 discount rate, holding both the price and
     * the original price; toComboDomain reads them back from the first pack step.
     */
    private fun retrievePriceInfo(domain: ComboDomain): PromotionPrice {
        return PromotionPrice(
            listOf(
                PromotionPriceStep(
                    stepStart = null,
                    stepEnd = null,
                    discountRate = 0.0,
                    price = domain.price,
                    originalPrice = domain.originalPrice
                )
            ),
            null
        )
    }

    /**
     * Only the first pack step is read, and first() throws if prices.pack is present but empty.
     * Missing prices become 0.0, and a missing limit becomes Limit(0, 0).
     */
    fun toComboDomain(promotion: Promotion): ComboDomain {
        val priceInfo = promotion.prices?.pack?.first()
        return ComboDomain(
            promotion.generalId,
            promotion.type,
            promotion.title,
            promotion.description,
            promotion.image,
            promotion.startDate.orEmpty(),
            promotion.endDate.orEmpty(),
            promotion.limit?.let { Limit(it.daily, it.monthly) } ?: Limit(0, 0),
            promotion.limit?.let {
                // When the display has no value for a period, the limit is subtracted from itself
                // and consumed becomes 0; with daily 5 and today 3, consumed becomes 2. A
                // promotion without a limit gives a null ConsumedLimit.
                ConsumedLimit(it.daily - (promotion.availableQtyForDisplay?.today ?: it.daily),
                    it.monthly - (promotion.availableQtyForDisplay?.month ?: it.monthly))
            },
            promotion.availableQty,
            priceInfo?.price ?: 0.0,
            priceInfo?.originalPrice ?: 0.0,
            promotion.items?.map { ComboItem(it.sku, it.sku, it.name, it.image, it.containerItemSize, it.containerUnit, it.qty) },
            null
        )
    }

    fun toComboDomainList(list: List<Promotion>) = list.map { toComboDomain(it) }

    /**
     * Unlike toComboDomainList, this accepts a null list and returns null for it rather than an
     * empty list.
     */
    fun toPromotionList(list: List<ComboDomain>?) = list?.map { fromCombo(it) }
}
