/*
 * Serves the combo details screen: it fetches a combo, works out whether it can be bought, and
 * changes its quantity in the truck. A feature flag picks between the unified promotion repository
 * and the deals path mapped through ComboMapper, and the same flag picks where item stock counts
 * come from. Add, remove and update each call TruckRepository first, then read the combo info and
 * pass it with the result to SegmentRepository under "Combo Details".
 */
package com.dranero.android.pdp.combodetails.domain

import com.dranero.android.pdp.combodetails.ComboMapper
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.DealsRepository
import com.dranero.android.pdp.core.repository.SegmentRepository
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.model.PromotionItem
import com.dranero.android.pdp.datasource.promotions.DealType
import com.dranero.android.pdp.datasource.promotions.UnifiedPromotionRepository
import com.dranero.android.pdp.models.pdp.Combo
import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo
import com.dranero.android.pdp.models.pdp.segment.ProductQuantity
import kotlinx.coroutines.flow.first

class ComboDetailsUseCase(
    private val truckRepository: TruckRepository,
    private val dealsRepository: DealsRepository,
    private val segmentRepository: SegmentRepository,
    private val configSettings: ConfigSettings,
    private val unifiedPromotionRepository: UnifiedPromotionRepository,
    private val comboMapper: ComboMapper
) {
    /**
     * DEFAULT_MAX_QUANTITY replaces an inventory count of -1 and is also the cap for a combo with
     * no items.
     */
    companion object {
        const val DEFAULT_MAX_QUANTITY = 9999
    }

    var localQuantity: Int = 0

    /**
     * Uses the truck's product info when unified promotions are enabled, and otherwise the item's
     * inventoryCount, with null read as 0. A -1 result becomes DEFAULT_MAX_QUANTITY either way, so
     * callers never receive -1.
     */
    private fun retrieveAvailabilityCount(item: PromotionItem): Int {
        return (if (configSettings.featureFlags.unifiedPromotionsEnabled)
            retrieveProductInfo(item.sku).availabilityCount
        else
            item.inventoryCount ?: 0
        ).let { inventoryCount ->
            if (inventoryCount == -1) DEFAULT_MAX_QUANTITY else inventoryCount
        }
    }

    /**
     * Returns the Int from truckRepository.addCombo. The combo info is read only after the add and
     * is logged together with that result.
     */
    fun addCombo(combo: Promotion, quantity: Int, position: Int, referrer: String): Int =
        truckRepository.addCombo(combo, quantity).also {
            val comboInfo = truckRepository.retrieveComboInfo(combo.generalId)
            segmentRepository.logProductAdded(
                combo,
                position,
                "Combo Details",
                referrer,
                it,
                comboInfo
            )
        }

    /**
     * With unified promotions the repository's deal is returned as it is. Otherwise only the first
     * emission of the deals flow is used, and a failed Result yields null.
     */
    suspend fun getCombo(comboId: String): Promotion? {
        val accountId = truckRepository.retrieveAccountId()

        return if (configSettings.featureFlags.unifiedPromotionsEnabled) {
            unifiedPromotionRepository.getDeal(
                comboId,
                accountId,
                DealType.COMBO
            )
        } else {
            val remoteCombo: Result<Combo> = dealsRepository.getCombo(
                comboId,
                truckRepository.retrieveAccountId()
            ).first()
            remoteCombo.getOrNull()?.let {
                comboMapper.fromCombo(
                    it
                )
            }
        }
    }

    fun getComboState(combo: Promotion, quantity: Int): ComboDetailsState {
        var hasUnAvailableItems = false
        // Starts true only when bonus is an empty list. A null or non-empty bonus starts false and
        // relies on the freeGoodsItems loop below to turn it true.
        var hasFreeGoodsAvailable = combo.bonus?.isEmpty() ?: false
        var hasItemReachedMaxQuantity = false
        val maxQuantities = mutableListOf<Int>()

        combo.items?.forEach { item ->
            val itemQuantity = quantity * item.qty
            val availabilityCount = retrieveAvailabilityCount(item)
            // Floor of stock per combo unit: 10 in stock with qty 3 gives 3 combos.
            val itemMaxQuantity = (availabilityCount.toFloat() / item.qty).toInt()

            if (isItemAvailableForPurchase(item, itemQuantity).not()) {
                hasUnAvailableItems = true
            }
            // Uses >= while availability uses <=, so an exact fit is both available and at max.
            // For example, stock 6, qty 2 and quantity 3 give itemQuantity 6.
            if (itemQuantity >= availabilityCount) {
                hasItemReachedMaxQuantity = true
            }
            maxQuantities.add(itemMaxQuantity)
        }

        // This is separated since we have a shared [freeGoodsItems] list
        // which is possible that not exists [bonus] item for a quantity.
        combo.freeGoodsItems.forEach {
            val itemQuantity = quantity * it.qty
            val isAvailable = isItemAvailableForPurchase(it, itemQuantity)

            if (isAvailable) {
                hasFreeGoodsAvailable = true
            }
        }

        // The scarcest item caps the whole combo.
        val maxQuantity = maxQuantities.minOrNull() ?: DEFAULT_MAX_QUANTITY

        // Unavailable items take precedence over missing free goods, which take precedence over
        // AllAvailable.
        return when {
            hasUnAvailableItems -> ComboDetailsState.OneOrMoreProductsUnavailable(
                maxQuantity, hasItemReachedMaxQuantity
            )
            hasFreeGoodsAvailable.not() -> ComboDetailsState.AllFreeGoodsUnavailable(
                maxQuantity, hasItemReachedMaxQuantity
            )
            else -> ComboDetailsState.AllAvailable(
                maxQuantity, hasItemReachedMaxQuantity
            )
        }
    }

    /**
     * Requires a positive count and a quantity no greater than it, so a count of 0 is never
     * purchasable.
     */
    fun isItemAvailableForPurchase(item: PromotionItem, quantity: Int): Boolean {
        val availabilityCount = retrieveAvailabilityCount(item)

        return availabilityCount == -1 || (
            availabilityCount > 0 &&
                quantity <= availabilityCount
            )
    }

    fun logScreenName(screenName: String) = segmentRepository.logScreenName(screenName)

    fun removeCombo(combo: Promotion, position: Int, referrer: String): Int =
        truckRepository.removeCombo(combo).also {
            val comboInfo = truckRepository.retrieveComboInfo(combo.generalId)
            segmentRepository.logProductRemoved(
                combo,
                position,
                "Combo Details",
                referrer,
                it,
                comboInfo
            )
        }

    fun retrieveComboQuantity(comboId: String): Int = truckRepository.retrieveComboQuantity(comboId)

    fun retrieveProductInfo(id: String): ProductComplementaryInfo =
        truckRepository.retrieveProductInfo(id)

    /**
     * The returned ProductQuantity supplies the old and new quantities that are logged.
     */
    fun updateComboQuantity(combo: Promotion, quantity: Int, index: Int): ProductQuantity =
        truckRepository.updateComboQuantity(
            combo,
            quantity
        ).also {
            val comboInfo = truckRepository.retrieveComboInfo(combo.generalId)
            segmentRepository.logQuantityEdited(
                combo,
                index,
                "Combo Details",
                it.oldQuantity,
                it.newQuantity,
                comboInfo
            )
        }

    fun updateLocalComboQuantity(localQuantity: Int) {
        this.localQuantity = localQuantity
    }
}
