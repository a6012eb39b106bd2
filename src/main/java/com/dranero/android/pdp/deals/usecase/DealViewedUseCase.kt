/*
 * Forwards view events for deals and for promotions to DealSegment without changing any argument.
 * The two invoke overloads let callers write useCase(deal, ...) or useCase(promotion, ...) alike,
 * and price may be null.
 */
package com.dranero.android.pdp.deals.usecase

import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.deals.DealSegment
import com.dranero.android.pdp.models.pdp.Deal

class DealViewedUseCase(private val dealSegment: DealSegment) {
    operator fun invoke(
        deal: Deal,
        position: Int,
        screenName: String,
        referredScreen: String,
        price: Double?
    ) {
        dealSegment.logDealViewed(deal, position, screenName, referredScreen, price)
    }

    operator fun invoke(
        promotion: Promotion,
        position: Int,
        screenName: String,
        referredScreen: String,
        price: Double?
    ) {
        dealSegment.logPromotionViewed(promotion, position, screenName, referredScreen, price)
    }
}
