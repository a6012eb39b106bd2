/*
 * Drives an interactive combo screen by loading a promotion, holding the user's pending per-SKU
 * quantities in a local map, and choosing the action button by comparing that map with the truck.
 * A feature flag decides which of two repositories the promotion is loaded from. Until
 * updateLocalQuantity or an edit writes the map, it is empty. Each edit writes the map and
 * recomputes currentState. updateTruck pushes the mapped quantities to the truck, logs each
 * changed line and then recomputes the state, so the button reflects the new truck contents.
 */
package com.dranero.android.pdp.interactivecombodetails.domain

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.PromotionRepository
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.model.PromotionItem
import com.dranero.android.pdp.datasource.promotions.DealType
import com.dranero.android.pdp.datasource.promotions.UnifiedPromotionRepository
import com.dranero.android.pdp.interactivecombodetails.InteractiveComboSegment
import com.dranero.android.pdp.models.pdp.InteractiveCombo
import com.dranero.android.pdp.models.pdp.InteractiveComboItem
import com.dranero.android.pdp.models.pdp.segment.ProductQuantity
import kotlinx.coroutines.flow.first

class InteractiveCombosUseCase(
    private val segment: InteractiveComboSegment,
    private val truckRepository: TruckRepository,
    private val promotionRepository: PromotionRepository,
    private val unifiedPromotionRepository: UnifiedPromotionRepository,
    private val configSettings: ConfigSettings,
) {
    /**
     * Tick always disables the button. AddAll and Update default to enabled, but the
     * shared-minimum path passes whether the local shared total reaches the minimum.
     */
    sealed class InteractiveComboState(val buttonEnabled: Boolean) {
        class AddAll(buttonEnabled: Boolean = true) : InteractiveComboState(buttonEnabled)
        class Update(buttonEnabled: Boolean = true) : InteractiveComboState(buttonEnabled)
        class Tick : InteractiveComboState(buttonEnabled = false)
    }

    /**
     * Starts as AddAll before any quantities are compared. updateTruck reads it before
     * recomputing, so it still names the button the user pressed.
     */
    var currentState: InteractiveComboState = InteractiveComboState.AddAll()
    /**
     * Maps each SKU to the quantity the user has chosen but not yet sent to the truck. SKUs never
     * loaded or edited are absent, not zero.
     */
    val localProductQuantity = hashMapOf<String, Int>()

    /**
     * The account id is fetched before either branch. The legacy branch takes only the first
     * emission of the flow and gives null when that result holds no value.
     */
    suspend fun getInteractiveCombo(promotionId: String): Promotion? {
        val accountId = truckRepository.retrieveAccountId()
        return if (configSettings.featureFlags.unifiedPromotionsEnabled) {
            unifiedPromotionRepository.getDeal(promotionId, accountId, DealType.INTERACTIVE_COMBO)
        } else {
            promotionRepository.getPromotion(promotionId, accountId).first().getOrNull()
        }
    }

    fun logProductListViewed(promotion: Promotion, referrer: String) {
        segment.logProductListViewed(promotion, InteractiveComboSegment.SCREEN_NAME)
    }

    /**
     * Items are null-safe here. Each SKU in the promotion is overwritten with its truck quantity,
     * discarding unsent edits, while map entries for other SKUs are kept.
     */
    fun updateLocalQuantity(promotion: Promotion) {
        (promotion.items ?: listOf())
            .forEach {
                truckRepository.retrieveProductQuantityForCombo(it.sku, promotion.generalId).let { quantity ->
                    localProductQuantity[it.sku] = quantity
                }
            }
        updateCurrentState(promotion)
    }

    fun increaseQuantity(promotion: Promotion, sku: String, quantity: Int, position: Int) {
        updateQuantity(sku, quantity, position, promotion, InteractiveComboSegment.EditInteraction.Plus)
    }

    fun decreaseQuantity(promotion: Promotion, sku: String, quantity: Int, position: Int) {
        updateQuantity(sku, quantity, position, promotion, InteractiveComboSegment.EditInteraction.Minus)
    }

    fun updateQuantity(promotion: Promotion, sku: String, quantity: Int, position: Int) {
        updateQuantity(sku, quantity, position, promotion, InteractiveComboSegment.EditInteraction.FreeForm)
    }

    private fun updateQuantity(
        sku: String,
        quantity: Int,
        position: Int,
        promotion: Promotion,
        eventAction: InteractiveComboSegment.EditInteraction,
    ) {
        // The map is written before logging and the state recompute, so updateCurrentState sees
        // the new quantity.
        localProductQuantity[sku] = quantity
        segment.logQuantityInteraction(eventAction, position, quantity)
        updateCurrentState(promotion)
    }

    fun updateTruck(promotion: Promotion, referrer: String, position: Int) {
        // Null or empty items end the call without touching the truck, logging or the state.
        promotion.items?.let { items ->
            if (items.isEmpty()) return

            // Only SKUs present in the map are sent, so items never loaded or edited are left out
            // of the update.
            val promotionItems = items.filter { localProductQuantity.containsKey(it.sku) }
                .map { retrievePriceAndQuantity(it, promotion) }

            val result = truckRepository.updateInteractiveCombo(InteractiveCombo(promotion, promotionItems))

            var totalPrice = 0.0
            var productsAddedInCombo = 0

            // For example, results with new quantities 3 and 0 and totals 10.0 and 0.0 give
            // productsAddedInCombo 1 and totalPrice 10.0.
            result.forEach {
                logTruckProductChange(items, it, promotion, referrer, position)

                totalPrice += it.totalPrice
                productsAddedInCombo += if (it.newQuantity > 0) 1 else 0
            }

            if (currentState is InteractiveComboState.AddAll) {
                segment.logAddAllProducts(productsAddedInCombo, totalPrice)
            }
            updateCurrentState(promotion)
        }
    }

    private fun retrievePriceAndQuantity(item: PromotionItem, interactiveCombo: Promotion): InteractiveComboItem {
        val quantity = localProductQuantity[item.sku] ?: 0
        // Picks the first price tier whose stepEnd covers the quantity, so tiers must be in
        // ascending stepEnd order. A null stepEnd is open-ended and always matches.
        val price = itemPrice(item.sku, quantity, interactiveCombo)
        return InteractiveComboItem(item, price, quantity)
    }

    /**
     * Items count as shared only when updateMinItemQty is set and minItemsQty is positive. With a
     * null or zero minItemsQty, every item is optional and the shared list is empty.
     */
    fun optionalProducts(promotion: Promotion) = promotion.items?.filterNot { it.updateMinItemQty && (promotion.minItemsQty ?: 0) > 0 } ?: listOf()

    fun sharedMinimumQuantityProducts(promotion: Promotion) = promotion.items?.filter { it.updateMinItemQty && (promotion.minItemsQty ?: 0) > 0 } ?: listOf()

    /**
     * Returns minItemsQty only when at least one item shares it, otherwise 0.
     */
    fun minimumSharedQuantity(promotion: Promotion): Int {
        val sharedProducts = sharedMinimumQuantityProducts(promotion)
        val minQuantity = promotion.minItemsQty ?: 0
        return if (sharedProducts.isNotEmpty() && minQuantity > 0) {
            return minQuantity
        } else {
            0
        }
    }

    /**
     * Returns null when the promotion has no price map, has no entry for the SKU, or has no tier
     * covering the quantity.
     */
    fun itemPrice(sku: String, quantity: Int, promotion: Promotion) = promotion.prices.items?.get(sku)?.firstOrNull { quantity <= (it.stepEnd ?: Int.MAX_VALUE) }

    /**
     * The shared path is taken whenever any item shares the combo minimum.
     */
    private fun updateCurrentState(promotion: Promotion) {
        val sharedItem = sharedMinimumQuantityProducts(promotion)
        if (sharedItem.isNotEmpty()) handleStateForSharedQuantity(promotion, sharedItem)
        else handleStateWithoutSharedQuantity(promotion)
    }

    /**
     * For example, with a minimum of 5, truck quantities 2 and 1 and local quantities 3 and 2: the
     * truck total of 3 is below 5, so the state is AddAll, enabled because the local total of 5
     * meets it. With a truck total of at least 5 and nothing changed, the state is Tick.
     */
    private fun handleStateForSharedQuantity(promotion: Promotion, sharedItem: List<PromotionItem>) {
        val minimumSharedQuantity = minimumSharedQuantity(promotion)
        var allItemsHaveNoChanges = true
        var totalSharedQuantityTruck = 0
        var totalSharedQuantityLocal = 0
        sharedItem.forEach {
            // Here a SKU missing from the map counts as 0, but the optional-item check below
            // compares the raw null. A missing optional SKU therefore always counts as a change.
            val localQuantity = localProductQuantity[it.sku] ?: 0
            val truckQuantity = truckRepository.retrieveProductQuantityForCombo(it.sku, promotion.generalId)

            if (localQuantity != truckQuantity) allItemsHaveNoChanges = false

            totalSharedQuantityTruck += truckQuantity
            totalSharedQuantityLocal += localQuantity
        }

        optionalProducts(promotion).forEach {
            val truckQuantity = truckRepository.retrieveProductQuantityForCombo(it.sku, promotion.generalId)
            if (localProductQuantity[it.sku] != truckQuantity) {
                allItemsHaveNoChanges = false
            }
        }

        val itemsHaveMinimumSharedQuantity = totalSharedQuantityLocal >= minimumSharedQuantity

        currentState = when {
            totalSharedQuantityTruck < minimumSharedQuantity -> InteractiveComboState.AddAll(itemsHaveMinimumSharedQuantity)
            allItemsHaveNoChanges -> InteractiveComboState.Tick()
            else -> InteractiveComboState.Update(itemsHaveMinimumSharedQuantity)
        }
    }

    private fun handleStateWithoutSharedQuantity(promotion: Promotion) {
        promotion.items?.let { items ->
            var allMinimumItemsAdded = true
            var allItemsHaveNoChanges = true
            items.forEach {
                val truckQuantity = truckRepository.retrieveProductQuantityForCombo(it.sku, promotion.generalId)
                // Any required item (minQty above 0) absent from the truck keeps the state at
                // AddAll, whatever the local edits are.
                if (it.minQty > 0 && truckQuantity == 0) {
                    allMinimumItemsAdded = false
                }
                // A SKU missing from the map reads as null, which never equals the truck's Int, so
                // it counts as a change.
                if (localProductQuantity[it.sku] != truckQuantity) {
                    allItemsHaveNoChanges = false
                }
            }

            currentState = when {
                allMinimumItemsAdded && allItemsHaveNoChanges -> InteractiveComboState.Tick()
                allMinimumItemsAdded && !allItemsHaveNoChanges -> InteractiveComboState.Update()
                else -> InteractiveComboState.AddAll()
            }
        }
    }

    fun logTruckProductChange(
        promotionItems: List<PromotionItem>,
        truckProductQuantity: ProductQuantity,
        interactiveCombo: Promotion,
        referrer: String,
        position: Int,
    ) {
        // Nothing is logged unless the SKU matches a promotion item, a price tier is found and the
        // quantity actually changed.
        val promotionItem = promotionItems.firstOrNull { it.sku == truckProductQuantity.sku }
        val promotionItemPrice = truckRepository.retrieveProductInfo(truckProductQuantity.sku ?: "")
        // The tier is chosen with the new quantity, using the same first-covering-tier rule as
        // itemPrice.
        val productPrice = interactiveCombo.prices.items?.get(truckProductQuantity.sku)?.firstOrNull { truckProductQuantity.newQuantity <= (it.stepEnd ?: Int.MAX_VALUE) }

        if (promotionItem != null && productPrice != null && truckProductQuantity.oldQuantity != truckProductQuantity.newQuantity) {
            // An old quantity of 0 is logged as an add. Any other change is logged as a quantity
            // edit with both the old and new values.
            if (truckProductQuantity.oldQuantity == 0) {
                segment.logProductAdded(
                    interactiveCombo,
                    productPrice,
                    promotionItem,
                    position,
                    referrer,
                    truckProductQuantity.newQuantity,
                    promotionItemPrice,
                )
            } else {
                segment.logQuantityEdited(
                    interactiveCombo,
                    productPrice,
                    promotionItem,
                    position,
                    truckProductQuantity.oldQuantity,
                    truckProductQuantity.newQuantity,
                    promotionItemPrice,
                )
            }
        }
    }
}
