/*
 * Holds a cart's money totals, each defaulting to zero, and derives the net amount.
 */
package com.dranero.android.cart.entity

import java.math.BigDecimal

data class OrderSummary(
    val subtotal: BigDecimal = BigDecimal.ZERO,
    val tax: BigDecimal = BigDecimal.ZERO,
    val deposit: BigDecimal = BigDecimal.ZERO,
    val discount: Double = 0.00,
    val total: BigDecimal = BigDecimal.ZERO,
    val deliveryCost: BigDecimal = BigDecimal.ZERO
) {
    /**
     * For example, total 120 minus tax 15 minus delivery 5 gives 100.
     */
    val netTotal: BigDecimal get() = total.subtract(tax).subtract(deliveryCost)
}
