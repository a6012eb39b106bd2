/*
 * Builds the pallet chip. Outside pallet mode, or for a quantity of 0 or less, it returns a
 * default ChipProps. With a positive factor it shows the case count, quantity × palletizationInfo,
 * so 2 × 40 shows "80". When the factor is missing or not positive, it shows the
 * pallets-unavailable message.
 */
package com.dranero.android.pdp.productdetails.usecase

import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.ChipProps
import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo

class GetPalletInfoLabel {

    operator fun invoke(quantity: Int, info: ProductComplementaryInfo?): ChipProps {
        return when {
            info == null || !info.shouldAddInPallets -> ChipProps()
            (info.palletizationInfo ?: 0) > 0 -> {
                if (quantity > 0) ChipProps(
                    R.string.pdp_pallet_cases_quantity,
                    listOf(
                        (quantity * (info.palletizationInfo ?: 0)).toString()
                    )
                ) else ChipProps()
            }

            else -> ChipProps(R.string.pdp_pallets_unavailable)
        }
    }
}
