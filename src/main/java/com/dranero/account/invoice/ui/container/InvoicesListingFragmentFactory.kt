/*
 * Stateless factory that returns a new InvoicesListingFragment on every call, usable as a () ->
 * fragment supplier.
 */
package com.dranero.account.invoice.ui.container

import com.dranero.account.invoice.ui.invoicelist.InvoicesListingFragment

internal object InvoicesListingFragmentFactory : Function0<InvoicesListingFragment> {
    override fun invoke() = InvoicesListingFragment()
}
