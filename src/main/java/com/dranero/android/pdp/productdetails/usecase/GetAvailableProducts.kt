/*
 * Returns how many units can be offered: the balance when useBalance is set and a balance exists,
 * otherwise availabilityCount. The result is 0 when info is null.
 */
package com.dranero.android.pdp.productdetails.usecase

import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo

class GetAvailableProducts {

    operator fun invoke( info: ProductComplementaryInfo?,  useBalance: Boolean): Int {
        return when {
            !useBalance && info != null -> info.availabilityCount
            useBalance -> {
                info?.balance?.let {
                    it
                } ?: info?.availabilityCount
            }

            else -> 0
        } ?: 0
    }
}
