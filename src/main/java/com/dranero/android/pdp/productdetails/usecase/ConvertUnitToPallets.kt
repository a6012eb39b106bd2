/*
 * Does the reverse of the pallet-to-unit conversion: it divides units by palletizationInfo and
 * rounds down, so 130 units at 40 per pallet gives 3. When pallet mode is off or the factor is not
 * positive, the quantity is returned unchanged.
 */
package com.dranero.android.pdp.productdetails.usecase

import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo

import kotlin.math.floor

class ConvertUnitToPallets {

    operator fun invoke( quantity: Int, info: ProductComplementaryInfo?): Int {
        val doubleValue = (info?.palletizationInfo ?: 0).toDouble()
        return when {
            info == null -> quantity
            !info.shouldAddInPallets -> quantity
            doubleValue <= 0 -> quantity
            else -> floor(quantity / doubleValue).toInt()
        }
    }
}
