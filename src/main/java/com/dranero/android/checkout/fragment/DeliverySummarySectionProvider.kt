/*
 * Creates a new, empty Group on every invocation for the delivery summary section.
 */
package com.dranero.android.checkout.fragment

import com.dranero.android.cartcheckout.commons.adapter.Group

internal object DeliverySummarySectionProvider : Function0<Group> {
    override fun invoke(): Group {
        return Group()
    }
}
