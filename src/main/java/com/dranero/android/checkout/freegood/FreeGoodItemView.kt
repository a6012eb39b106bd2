/*
 * Row model for one free-good item whose quantity is not stored here but in the parent view
 * model's itemMap under the item's sku, so every read and write goes through that shared map.
 * Increment, decrement and text entry each pass the wanted value to applyQuantity, which caps it
 * against the parent's remaining allowance, and then report old and new quantity to the checkout
 * analytics callbacks. It passes 1 to ItemCountBase where the parent passes 0.
 */
package com.dranero.android.checkout.freegood

import app.analytics.tracking2.CheckoutCallbacks
import com.dranero.android.checkout.entity.FreeGoodItem2
import kotlin.ranges.coerceAtMost

data class FreeGoodItemView(
    private val viewModel: FreeGoodViewModel,
    val freeGoodItem: FreeGoodItem2,
    private val checkoutAnalytics: CheckoutCallbacks
) : ItemCountBase(1) {

    /**
     * Returns false when the step was capped; analytics are sent only for an uncapped step.
     */
    fun increment(): Boolean {
        val oldQuantity = quantity
        val quantitySuccess = applyQuantity(quantity + 1)
        if (quantitySuccess)
            checkoutAnalytics.onDeliveryWindowExpired(
                oldQuantity.toLong(),
                quantity.toLong(),
                "Free Goods Selection")
        return quantitySuccess
    }

    fun hasRemainingQuantity() = viewModel.remainingQuantity > 0

    fun hasAnyQuantity() = hasRemainingQuantity() || quantity > 0

    val quantity: Int
        get() = viewModel.itemMap[freeGoodItem.sku] ?: 0

    /**
     * Text that does not parse as an Int keeps the current quantity; unlike the step methods,
     * analytics are sent even when the value was capped.
     */
    fun setQuantityFromText(value: String): Boolean {
        val oldQuantity = quantity
        val quantity = runCatching { value.toInt() }.getOrDefault(quantity)
        val quantitySuccess = applyQuantity(quantity)
        checkoutAnalytics.onDeliveryWindowSelected(
            oldQuantity.toLong(),
            this.quantity.toLong(),
            "Free Goods Selection")
        return quantitySuccess
    }

    /**
     * Reports how much allowance would be left if this sku held the typed amount, without storing
     * anything.
     */
    fun getAvailableFor(value: String): Int {
        val quantity = runCatching { value.toInt() }.getOrDefault(quantity)
        return viewModel.availableQuantityFor(quantity, freeGoodItem.sku)
    }

    fun decrement(): Boolean {
        val oldQuantity = quantity
        val quantitySuccess = applyQuantity(quantity - 1)
        if (quantitySuccess)
            checkoutAnalytics.onDeliveryWindowReserved(
                oldQuantity.toLong(),
                quantity.toLong(),
                "Free Goods Selection")
        return quantitySuccess
    }

    // Stores the value capped at what is still available; true if it was not capped.
    private fun applyQuantity(value: Int): Boolean {
        viewModel.itemMap.remove(freeGoodItem.sku)
        val quantity = value.coerceAtMost(viewModel.remainingQuantity)
        viewModel.itemMap[freeGoodItem.sku] = quantity
        return quantity == value
    }

}
