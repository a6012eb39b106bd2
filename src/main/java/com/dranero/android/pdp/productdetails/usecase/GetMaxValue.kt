/*
 * Caps the quantity that can be selected. The default is 9999; with useBalance it becomes the
 * balance if one exists, and availability is never checked. With useAvailability it becomes
 * availabilityCount, except that -1 or missing info keeps 9999.
 */
package com.dranero.android.pdp.productdetails.usecase

import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo

class GetMaxValue {

    operator fun invoke( info: ProductComplementaryInfo?, useBalance: Boolean, useAvailability: Boolean): Int {
        var maxValue = 9999
        when {
            useBalance -> {
                info?.balance?.let { maxValue = it }
            }
            useAvailability -> {
                (info?.availabilityCount ?: maxValue).let {
                    // -1 keeps the default limit
                    if (it != -1) {
                        maxValue = it
                    }
                }
            }
        }
        return maxValue
    }
}
