/*
 * Gathers a cart's products, free-goods deals, totals, minimum-order state and checkout messages,
 * and answers lookups and checkout checks over them.
 */
package com.dranero.android.cart.entity

data class OrderInfo(
    val cartId: String = "",
    val referrer: String? = "",
    val products: List<Product> = listOf(),
    val freeGoods: List<FreeGood> = listOf(),
    val orderSummary: OrderSummary? = null,
    val minimumOrderInfo: MinimumOrderInfo? = null,
    val hasFreeGoods: Boolean = false,
    val checkoutMessage: List<CheckoutMessage> = emptyList()
) {
    /**
     * Matches on id only and returns -1 when no product shares the item's id.
     */
    fun indexOfProduct(item: Product) = products.indexOfFirst { it.id == item.id }

    // True when no checkout message is an error and the minimum order allows checkout
    val hasBlockingErrors get() =
        !checkoutMessage.any { it.isError } && minimumOrderInfo?.canProceedToCheckout == true

    /**
     * Sorts by type and then by subtype, so every "E" message comes before every "W" message.
     */
    val sortedCheckoutMessages get() = checkoutMessage.sortedWith(compareBy(CheckoutMessage::type, CheckoutMessage::subtype))
}
