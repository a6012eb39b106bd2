/*
 * Returns the warning threshold: 9999 by default, the balance when useBalance is set and a balance
 * exists, or -1 when useAvailability and outOfStock are both set. outOfStock is ignored in balance
 * mode.
 */
package com.dranero.android.pdp.productdetails.usecase

import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo

class GetWarningValue {

    operator fun invoke( info: ProductComplementaryInfo?, useBalance: Boolean, useAvailability: Boolean, outOfStock: Boolean): Int {
        var warningValue = 9999
        when {
            useBalance -> {
                info?.balance?.let { warningValue = it }
            }

            useAvailability -> {
                if (outOfStock) warningValue = -1
            }
        }
        return warningValue
    }
}
