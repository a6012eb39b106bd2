/*
 * Lists the account's unpaid invoices from the view model and shows an empty view when there are
 * none. An item's pay action asks the host for payment. The list loads again on every view
 * creation.
 */
package com.dranero.account.invoice.ui.invoiceUnpaidList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account.invoice.core.InvoiceFeatureConfiguration
import com.dranero.android.tapwiser.beesEcuador.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Unpaid invoices with a pay button that opens the payment page (the option-payment flow).
 */
class InvoiceUnpaidListFragment : Fragment(), KoinComponent {

    companion object {
        fun newInstance() = InvoiceUnpaidListFragment()
    }

    private val viewModel by lazy { InvoiceUnpaidListViewModelLambda(this, null, null)() as InvoiceUnpaidListViewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // The configuration is fetched from Koin only when the pay action is clicked, and the host
        // is asked with no invoice passed along.
        val adapter = InvoiceUnpaidListAdapter(model) { get<InvoiceFeatureConfiguration>().invoiceEventsListener.onPaymentRequested() }
        view.findViewById<RecyclerView>(R.id.payment_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        model.invoices.observe(viewLifecycleOwner) { invoices ->
            adapter.clearItems()
            invoices?.let { adapter.addItems(it) }
            view.findViewById<View>(R.id.payment_list_empty).visibility =
                if (invoices.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        model.loadInvoices(model.accountId)
    }
}
