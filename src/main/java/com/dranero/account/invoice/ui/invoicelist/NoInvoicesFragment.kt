package com.dranero.account.invoice.ui.invoicelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranero.android.tapwiser.beesEcuador.R

/**
 * Shown in place of a tab whose feature is off or not configured.
 */
class NoInvoicesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_no_invoices, container, false)
}
