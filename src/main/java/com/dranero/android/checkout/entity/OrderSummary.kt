/*
 * Holds an order's money breakdown as BigDecimal amounts plus earned points, serializable so it
 * can travel inside OrderInfo.
 */
package com.dranero.android.checkout.entity

import java.io.Serializable
import java.math.BigDecimal

data class OrderSummary(
    val subtotal: BigDecimal,
    val tax: BigDecimal,
    val summaryDeliveryCost: BigDecimal,
    val deposit: BigDecimal,
    val discount: BigDecimal,
    val shipping: BigDecimal,
    val total: BigDecimal,
    val revenue: BigDecimal,
    val pointsEarned: Long,
    val chargeAmount: BigDecimal
) : Serializable
