package com.dranero.android.pdp.components

import java.util.Locale

/**
 * Price View Props
 */
data class PriceViewPropsV2(
    val price: Double,
    val discountPrice: Double? = null,
    val locale: Locale
) : Props()
