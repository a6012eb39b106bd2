/*
 * Gathers one cart's priced state: its products, free-good deals, summary, minimum-order status,
 * checkout messages, delivery date and cost, truck ID and interest. The fields are plain values,
 * and hasFreeGoods is stored apart from the freeGoods list, so the two are not kept in step here.
 * Its toString drops the 2 suffix from the class name.
 */
package com.dranero.android.dataprovider.orchestrator.entities

import java.math.BigDecimal

data class OrderInfo2(
    val cartId: String,
    val products: List<Product2>,
    val freeGoods: List<FreeGood2>,
    val orderSummary: OrderSummary2,
    val minimumOrderInfo: MinimumOrderInfo2,
    val hasFreeGoods: Boolean,
    val truckUUID: String,
    val checkoutMessage: List<CheckoutMessage2>,
    val deliveryDate: String,
    val deliveryCost: BigDecimal,
    val interest: Interest2
) {
    override fun toString(): String =
        "OrderInfo(cartId=$cartId, products=$products, freeGoods=$freeGoods, orderSummary=$orderSummary, " +
            "minimumOrderInfo=$minimumOrderInfo, hasFreeGoods=$hasFreeGoods, truckUUID=$truckUUID, " +
            "checkoutMessage=$checkoutMessage, deliveryDate=$deliveryDate, deliveryCost=$deliveryCost, " +
            "interest=$interest)"
}
