/*
 * Builds a fresh CheckoutAdapter on every invocation, so two calls never return the same adapter
 * instance.
 */
package com.dranero.android.checkout.fragment

import com.dranero.android.cartcheckout.commons.adapter.CheckoutAdapter

internal object CheckoutAdapterProvider : Function0<CheckoutAdapter> {
    override fun invoke(): CheckoutAdapter {
        return CheckoutAdapter()
    }
}
