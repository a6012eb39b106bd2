/*
 * Shared base of the payment-flow fragments. Subclasses provide the view model, the error display
 * and flow-specific adapter listeners. This class builds the list adapter from the view model's
 * configuration, binds it to the list and observes payments and UI state. The container listener
 * should be set before the view is created, as the newInstance factories do, because the adapter
 * is given its value then. Invoices reload on every onStart, so returning to the screen refreshes
 * the list.
 */
package com.dranero.account.payment.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.invoice.listeners.InvoiceMessageListener
import com.dranero.account.payment.ui.bank_payment.InvoicePaymentAdapter
import com.dranero.android.sdk.commons.base.UiState
import com.dranero.android.tapwiser.beesEcuador.R
import org.koin.core.component.KoinComponent

/**
 * The unpaid-invoice section of the invoices tab: the account's unpaid invoices, each with the
 * payment button of the flow. Messages and progress go to the container.
 */
abstract class BasePaymentFragment : Fragment(), KoinComponent {

    protected var containerListener: InvoiceMessageListener? = null
        private set
    protected lateinit var adapter: InvoicePaymentAdapter
        private set

    fun setContainerListener(listener: InvoiceMessageListener) {
        containerListener = listener
    }

    abstract fun getViewModel(): BasePaymentViewModel

    abstract fun showErrorAlerts(exception: Exception)

    abstract fun setupFlowTypSpecificBehaviors()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = getViewModel()
        val configuration = model.configuration
        adapter = InvoicePaymentAdapter(
            configuration.paymentInvoiceEvents,
            containerListener,
            configuration.dueDateEnabled,
            configuration
        ).apply { paymentFlow = configuration.unpaidFlowType }
        view.findViewById<RecyclerView>(R.id.payment_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier is needed because, inside apply, adapter names the RecyclerView's own
            // property.
            adapter = this@BasePaymentFragment.adapter
        }
        // Called only after the adapter exists, so subclasses can set its listeners.
        setupFlowTypSpecificBehaviors()
        model.payments.observe(viewLifecycleOwner) { payments ->
            adapter.clearItems()
            payments?.let { adapter.appendItems(it) }
            view.findViewById<View>(R.id.payment_list_empty).visibility =
                if (payments.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        model.uiStateLiveData.observe(viewLifecycleOwner) { state ->
            containerListener?.setProgressVisible(state is UiState.LoadingState)
            if (state is UiState.ErrorState) {
                // Throwables that aren't Exceptions are wrapped, so showErrorAlerts always
                // receives an Exception.
                showErrorAlerts(state.exception as? Exception ?: Exception(state.exception))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        getViewModel().loadInvoices(getViewModel().accountId)
    }
}
