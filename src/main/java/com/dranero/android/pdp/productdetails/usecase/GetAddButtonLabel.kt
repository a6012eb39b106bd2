/*
 * Picks the string resource for the add button. The pallets label is used only when pallet mode is
 * on and palletizationInfo is positive; every other case, including null info, gets the standard
 * add label.
 */
package com.dranero.android.pdp.productdetails.usecase

import androidx.annotation.StringRes

import com.dranero.android.pdp.R
import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo

class GetAddButtonLabel {

    @StringRes
    operator fun invoke( info: ProductComplementaryInfo?): Int {
        return when {
            info == null -> R.string.add_button
            !info.shouldAddInPallets -> R.string.add_button
            (info.palletizationInfo ?: 0) > 0 -> R.string.pdp_add_pallets
            else -> R.string.add_button
        }
    }
}
