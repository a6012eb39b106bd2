package com.dranero.account.invoice.core

import androidx.fragment.app.Fragment
import com.dranero.account.invoice.ui.container.InvoiceContainerFragment
import com.dranero.account.invoice.ui.invoicelist.NoInvoicesFragment
import okhttp3.Interceptor

/**
 * Creates fragments to be used externally.
 *
 * The interceptor sets are accepted but not used.
 */
class InvoiceFragmentFactory(httpInterceptors: Set<Interceptor>, networkInterceptors: Set<Interceptor>)
{

    /**
     * Returns a new container fragment on every call, so callers own each instance and must not
     * expect reuse.
     */
    fun createContainerFragment(): Fragment
    {
        return InvoiceContainerFragment()
    }

    /**
     * Each call builds a fresh instance of the empty-state fragment.
     */
    fun createNoInvoicesFragment(): Fragment
    {
        return NoInvoicesFragment()
    }
}
