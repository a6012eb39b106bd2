/*
 * Supplies a new empty Group for order items each time it is invoked.
 */
package com.dranero.android.checkout.fragment

import com.dranero.android.cartcheckout.commons.adapter.Group

internal object OrderItemsProvider : Function0<Group> {
    override fun invoke(): Group {
        return Group()
    }
}
