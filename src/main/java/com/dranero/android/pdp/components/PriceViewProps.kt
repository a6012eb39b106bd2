/*
 * Inputs for PriceViewComponent: price, optional discount, unit price, unit, and a formatting
 * locale.
 */
package com.dranero.android.pdp.components

import java.util.Locale

data class PriceViewProps(
    val price: Double,
    val discountPrice: Double? = null,
    val pricePerUnit: Double? = null,
    val unitOfMeasurement: String? = null,
    val locale: Locale
): Props()
