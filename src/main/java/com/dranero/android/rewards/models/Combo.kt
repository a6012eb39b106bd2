/*
 * A redeemable combo with its price and points. Its mutable fields are redeemLimit, quantity
 * (default zero) and isOverBalance (default false).
 */
package com.dranero.android.rewards.models

data class Combo(
    val id: String,
    val type: String,
    val title: String,
    val price: Double,
    val points: Int,
    val image: String?,
    val description: String?,
    var redeemLimit: Int,
    var quantity: Int = 0,
    var isOverBalance: Boolean = false
)
