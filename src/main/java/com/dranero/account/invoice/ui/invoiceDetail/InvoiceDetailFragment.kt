/*
 * Shows one invoice given by newInstance. The view model loads its details on creation, on a swipe
 * and on the error message's action, and its live data feeds the detail observer, the progress bar
 * and the error message. Exporting takes one of two paths depending on the view model's feature
 * flag. A string posted on exportUrlLiveData is saved as a PDF, and files posted on fileLiveData
 * or delivered by a completed download are shared through the app's invoice provider. When the
 * invoice's file is available, the total view becomes a download link.
 */
package com.dranero.account.invoice.ui.invoiceDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.resource.ids.LayoutIds
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranero.account.invoice.domain.data.Invoice
import com.dranero.account.invoice.domain.data.StatusEnum
import com.dranero.account.invoice.ui.extensions.FragmentArgumentLookup
import com.dranero.account.invoice.ui.invoicelist.InvoiceViewModel.DocumentDownloadingState
import com.dranero.android.sdk.commons.base.UiState
import com.dranero.android.sdk.commons.extensions.shareFile
import invoice.databinding.InvoiceDetailBinding
import payment.feature.PaymentFeatureConfiguration

/**
 * One invoice: its lines and totals, its due date, exporting it as a PDF to share, downloading its
 * file, and paying it when it is open and payment is on.
 */
class InvoiceDetailFragment : Fragment() {

    companion object {
        private const val ARG_INVOICE = "invoice"

        fun newInstance(invoice: Invoice): InvoiceDetailFragment = InvoiceDetailFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_INVOICE, invoice) }
        }
    }

    internal val viewModel: InvoiceDetailViewModel by lazy(InvoiceDetailViewModelInitializer(this, null, null))
    internal val adapter = InvoiceDetailAdapter()
    /**
     * Readable from outside but set only here. It is null outside the view's lifetime, which is
     * why the calls below go through it with null checks.
     */
    var binding: InvoiceDetailBinding? = null
        private set

    /**
     * Read from the arguments on first use, under the key that newInstance writes.
     */
    private val invoice: Invoice by lazy(FragmentArgumentLookup<Invoice>(this, ARG_INVOICE))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val detailBinding = DataBindingUtil.inflate<InvoiceDetailBinding>(inflater, LayoutIds.fragment_invoices_detail, container, false)
        binding = detailBinding
        return detailBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detailBinding = binding ?: return
        detailBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        detailBinding.recyclerView.adapter = adapter
        detailBinding.swipeRefresh.setOnRefreshListener { viewModel.loadInvoiceDetails(invoice) }
        detailBinding.exportButton.setOnClickListener {
            // With the flag on, the export is requested by invoice id; with it off, the view model
            // exports a one-item list holding this invoice.
            if (viewModel.isFeatureEnabled()) {
                viewModel.getExportInvoice(invoice.invoiceId)
            } else {
                viewModel.exportInvoices(requireContext(), listOf(invoice))
            }
        }

        viewModel.invoiceLiveData.observe(viewLifecycleOwner, InvoiceDetailObserver(viewModel, this))
        // A posted string goes to saveInvoicePdf, and null is ignored.
        viewModel.exportUrlLiveData.observe(viewLifecycleOwner) { base64 ->
            base64?.let { viewModel.saveInvoicePdf(requireContext(), it) }
        }
        viewModel.fileLiveData.observe(viewLifecycleOwner) { file ->
            file?.let { requireContext().shareFile(it, requireContext().packageName + ".invoice_provider") }
        }
        // Progress shows only while IN_PROGRESS. The file is shared only when the state is
        // COMPLETED and a file came with it, so CANCELLED just hides the progress.
        viewModel.downloadingStateLive.observe(viewLifecycleOwner) { (state, file) ->
            setProgressBarVisibility(state == DocumentDownloadingState.IN_PROGRESS)
            if (state == DocumentDownloadingState.COMPLETED && file != null) {
                requireContext().shareFile(file, requireContext().packageName + ".invoice_provider")
            }
        }
        viewModel.uiStateLiveData.observe(viewLifecycleOwner) { state ->
            setProgressBarVisibility(state is UiState.LoadingState)
            // An error shows the message view with the exception's message, and any other state
            // hides it.
            if (state is UiState.ErrorState) {
                detailBinding.customMessage.visibility = View.VISIBLE
                detailBinding.customMessage.findViewById<android.widget.TextView>(app.resource.ids.ViewIds.tvMessage)
                    ?.text = state.exception.message
            } else {
                detailBinding.customMessage.visibility = View.GONE
            }
        }
        detailBinding.customMessage.actionClicked = { viewModel.loadInvoiceDetails(invoice) }
        // Only invoices whose file is available get the download text and click on the total view.
        // A view that is not a TextView gets the click but no text.
        if (invoice.fileAvailable) {
            detailBinding.root.findViewById<View>(app.resource.ids.ViewIds.invoiceDetailTotalInformation)?.apply {
                (this as? android.widget.TextView)?.setText(com.dranero.android.tapwiser.beesEcuador.R.string.invoice_detail_download)
                setOnClickListener { downloadFile() }
            }
        }
        // Analytics may be absent. The detail view is recorded before loading starts.
        viewModel.getAnalytics()?.showInvoiceDetail(invoice)
        viewModel.loadInvoiceDetails(invoice)
    }

    private fun downloadFile() {
        // The file request passes the invoice, the app's files directory path, the download label
        // and the invoice id.
        viewModel.requestFile(
            invoice,
            requireContext().filesDir.absolutePath,
            getString(com.dranero.android.tapwiser.beesEcuador.R.string.invoice_detail_download),
            invoice.invoiceId
        )
    }

    /** Shows the pay button for an open invoice while payment is on. */
    fun paymentFeature(configuration: PaymentFeatureConfiguration, invoice: Invoice) {
        // Open means the status matches any of OPEN's values, ignoring case.
        val open = StatusEnum.OPEN.values.any { it.equals(invoice.status, ignoreCase = true) }
        binding?.paymentButton?.apply {
            // Visible only when payment is enabled and the invoice is open; enabled with a status
            // outside OPEN's values gives GONE.
            visibility = isVisible(configuration.enabled && open)
            // Paying is handed to the host through onPaymentRequested.
            setOnClickListener { viewModel.getInvoiceFeatureConfiguration().invoiceEventsListener.onPaymentRequested() }
        }
    }

    fun isVisible(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    fun setProgressBarVisibility(visible: Boolean) {
        binding?.loading?.visibility = isVisible(visible)
        // Hiding the progress also stops any swipe refresh, so the swipe spinner ends together
        // with loading.
        if (!visible) binding?.swipeRefresh?.isRefreshing = false
    }

    override fun onDestroyView() {
        // The view model is cleared on every view destruction, before the binding is dropped.
        viewModel.clear()
        binding = null
        super.onDestroyView()
    }
}
