/*
 * Holds a free-good offer's per-sku quantities in one mutable map shared by its item rows, derives
 * the remaining allowance from that map, and writes the map back to the entity on
 * syncItemQuantities.
 */
package com.dranero.android.checkout.freegood

import app.analytics.tracking2.CheckoutCallbacks
import com.dranero.android.checkout.entity.FreeGood2

data class FreeGoodViewModel(
    val freeGood: FreeGood2,
    private val checkoutAnalytics: CheckoutCallbacks
) : ItemCountBase(0) {

    /**
     * Seeded from the entity's quantities; a repeated sku keeps its last quantity.
     */
    val itemMap: HashMap<String, Int> = HashMap(
        freeGood.items.map { it.sku to it.quantity }.toMap()
    )

    /**
     * The view model itself heads the list, followed by one row per item.
     */
    val items: List<ItemCountBase> = listOf<ItemCountBase>(this) + freeGood.items.map {
        FreeGoodItemView(
            viewModel = this,
            freeGoodItem = it,
            checkoutAnalytics = checkoutAnalytics
        )
    }

    val remainingQuantity: Int
        get() = freeGood.maxQuantity.toInt() - itemMap.values.sum()

    /**
     * With a maximum of 5, other skus at 3 and a quantity of 1, this returns 1.
     */
    fun availableQuantityFor(quantity: Int, sku: String): Int {
        val otherQuantity = itemMap.filterKeys { it != sku }.values.sum()
        return freeGood.maxQuantity.toInt() - (otherQuantity + quantity)
    }

    fun syncItemQuantities() {
        // A sku missing from the map is written back as 0.
        freeGood.items.forEach { it.quantity = itemMap[it.sku] ?: 0 }
    }
}
