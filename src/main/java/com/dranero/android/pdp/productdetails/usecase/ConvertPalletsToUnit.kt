/*
 * Turns a pallet count into units by multiplying by palletizationInfo, but only when the product
 * is sold in pallets and the factor is positive. For example, 3 pallets × 40 gives 120; in every
 * other case the quantity is returned unchanged.
 */
package com.dranero.android.pdp.productdetails.usecase

import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo

class ConvertPalletsToUnit {

    operator fun invoke(quantity: Int, info: ProductComplementaryInfo?): Int {
        val intValue = info?.palletizationInfo ?: 0
        return when {
            info == null -> quantity
            !info.shouldAddInPallets -> quantity
            intValue <= 0 -> quantity
            else -> quantity * intValue
        }
    }
}
