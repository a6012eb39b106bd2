/*
 * Converts promotions in both directions between UnifiedPromotionDomain and Promotion. A list of
 * domain combos becomes Promotion objects tagged as interactive combos. A single Promotion becomes
 * a domain object whose unique id can fall back to the general id.
 */
package com.dranero.android.deals.i_layers.mapper

import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.datasource.model.PromotionPrice
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.UnifiedPromotionDomain

internal class InteractiveComboMapper {

    /**
     * A null input list gives null, not an empty list; each element goes through fromCombo.
     */
    fun toPromotionList(combos: List<UnifiedPromotionDomain>?): List<Promotion>? =
        combos?.map(::fromCombo)

    /**
     * A missing uniqueId is replaced by generalId; the other fields are copied as they are.
     */
    fun toUnifiedPromotionDomain(promotion: Promotion): UnifiedPromotionDomain = with(promotion) {
        UnifiedPromotionDomain(
            generalId = generalId,
            uniqueId = uniqueId ?: generalId,
            type = type,
            title = title,
            description = description,
            image = image,
            startDate = startDate,
            endDate = endDate,
        )
    }

    /**
     * Type is fixed to INTERACTIVE_COMBO and both pack flags to true. Description falls back to
     * title, then to an empty string, so a combo with neither gets "".
     */
    private fun fromCombo(
        combo: UnifiedPromotionDomain,
    ): Promotion = with(combo) {
        // Positional arguments after priceByPack depend on the Promotion constructor's parameter
        // order; reordering that constructor silently shifts these values.
        Promotion(
            generalId = generalId,
            uniqueId = uniqueId,
            type = "INTERACTIVE_COMBO",
            title = title,
            description = description ?: title ?: "",
            image = image,
            startDate = startDate,
            endDate = endDate,
            buyPack = true,
            priceByPack = true,
            null,
            null,
            0,
            null,
            PromotionPrice(null, null),
            null,
            null,
            0,
            null,
            false,
        )
    }
}
