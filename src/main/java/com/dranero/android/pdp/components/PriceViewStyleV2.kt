package com.dranero.android.pdp.components

import androidx.annotation.ColorRes

/** Text sizes, colours and weights of the price and the struck-through original price. */
data class PriceViewStyleV2(
    val priceTextSize: Float,
    val discountPriceTextSize: Float,
    @ColorRes val priceColor: Int,
    @ColorRes val discountPriceColor: Int,
    val isPriceBold: Boolean,
    val isDiscountPriceBold: Boolean
) : Style()
