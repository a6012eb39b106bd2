/*
 * Produces a fresh, empty Group on each invocation for the order summary.
 */
package com.dranero.android.checkout.fragment

import com.dranero.android.cartcheckout.commons.adapter.Group

internal object OrderSummaryProvider : Function0<Group> {
    override fun invoke(): Group {
        return Group()
    }
}
