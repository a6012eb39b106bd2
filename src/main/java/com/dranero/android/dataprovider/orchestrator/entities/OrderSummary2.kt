/*
 * Holds one order's computed money figures as an immutable value: every amount is a BigDecimal
 * except discount, which is a Double, while pointsEarned is a Long count.
 */
package com.dranero.android.dataprovider.orchestrator.entities

import java.math.BigDecimal

data class OrderSummary2(
    val subtotal: BigDecimal,
    val tax: BigDecimal,
    val summaryDeliveryCost: BigDecimal,
    val deposit: BigDecimal,
    val discount: Double,
    val deliveryCost: BigDecimal,
    val total: BigDecimal,
    val revenue: BigDecimal,
    val pointsEarned: Long,
    val chargeAmount: BigDecimal
) {
    /**
     * Prints under the label OrderSummary, listing all ten fields in declaration order.
     */
    override fun toString(): String =
        "OrderSummary(subtotal=$subtotal, tax=$tax, summaryDeliveryCost=$summaryDeliveryCost, deposit=$deposit" +
            ", discount=$discount, deliveryCost=$deliveryCost, total=$total, revenue=$revenue" +
            ", pointsEarned=$pointsEarned, chargeAmount=$chargeAmount)"
}
