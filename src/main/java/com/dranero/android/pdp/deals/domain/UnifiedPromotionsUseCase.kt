/*
 * Resolves a promotion for a deal. When the unified-promotions flag is on and an id is available,
 * it fetches the promotion remotely by id, account and type. Otherwise it maps the given deal
 * locally with the discount or free-goods mapper.
 */
package com.dranero.android.pdp.deals.domain

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.promotions.DealType
import com.dranero.android.pdp.datasource.promotions.UnifiedPromotionRepository
import com.dranero.android.pdp.deals.mapper.DiscountMapper
import com.dranero.android.pdp.deals.mapper.FreeGoodsMapper
import com.dranero.android.pdp.models.pdp.Deal

class UnifiedPromotionsUseCase(
    private val truckRepository: TruckRepository,
    private val unifiedPromotionRepository: UnifiedPromotionRepository,
    private val configSettings: ConfigSettings,
    private val discountMapper: DiscountMapper,
    private val freeGoodsMapper: FreeGoodsMapper
) {

    suspend fun getDeal(deal: Deal?, discountId: String?, type: DealType): Promotion? {
        // An explicit discountId takes precedence over the deal's own.
        val id = discountId ?: deal?.discountId

        // On this local path the result is null if the deal is null or the type is neither
        // DISCOUNT nor FREE_GOOD.
        if (!configSettings.featureFlags.unifiedPromotionsEnabled || id == null) {
            return when (type) {
                DealType.DISCOUNT -> deal?.let { discountMapper.toPromotion(it) }
                DealType.FREE_GOOD -> deal?.let { freeGoodsMapper.toPromotion(it) }
                else -> null
            }
        }

        // The account id is fetched only on the remote path.
        val accountId = truckRepository.retrieveAccountId()
        return unifiedPromotionRepository.getDeal(id, accountId, type)
    }
}
