package com.dranero.android.pdp.components

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.dranero.android.pdp.R

/**
 * Price View Style
 */
data class PriceViewStyle(
    val priceTextSize: Float = 20f,
    val discountPriceTextSize: Float = 16f,
    val pricePerUnitTextSize: Float = 14f,
    @ColorRes val priceColor: Int = R.color.color004,
    @ColorRes val promotionPriceColor: Int = R.color.color016,
    @ColorRes val discountPriceColor: Int = R.color.color019,
    @ColorRes val pricePerUnitColor: Int = R.color.color019,
    @DimenRes val verticalMargin: Int = R.dimen.margin_two,
    @DimenRes val horizontalMargin: Int = R.dimen.standard_margin,
    val isPriceBold: Boolean = true,
    val isDiscountPriceBold: Boolean = false,
    val isPricePerUnitBold: Boolean = false
) : Style()
