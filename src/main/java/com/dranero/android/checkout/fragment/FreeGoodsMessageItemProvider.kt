/*
 * Returns a brand-new empty Group on every call, for the free goods message item.
 */
package com.dranero.android.checkout.fragment

import com.dranero.android.cartcheckout.commons.adapter.Group

internal object FreeGoodsMessageItemProvider : Function0<Group> {
    override fun invoke(): Group {
        return Group()
    }
}
