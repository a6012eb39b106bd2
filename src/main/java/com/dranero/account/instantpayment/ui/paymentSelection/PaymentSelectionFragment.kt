/*
 * Lets the user pay one invoice, given by newInstance, in one of two ways: ask the view model for
 * a Pix code, or ask it for a bank slip with the path of the app's files directory. The Pix data
 * and the PDF file the view model posts go to the two observer classes. Its loading message blocks
 * the UI and fills the description, and an error message replaces the description. The binding
 * exists only between onCreateView and onDestroyView, so every view access goes through it.
 */
package com.dranero.account.instantpayment.ui.paymentSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranero.account.payment.domain.model.Payment
import com.dranero.android.tapwiser.beesEcuador.R
import invoice.databinding.PaymentSelectionFragmentBinding
import payment.feature.PaymentFeatureRemoteConfig

/**
 * Instant payment of one invoice: generate its Pix code, or download its bank slip and open it.
 */
class PaymentSelectionFragment : Fragment() {

    companion object {
        private const val ARG_PAYMENT = "payment"
        private const val ARG_CONFIG = "paymentConfig"

        /**
         * Both values go into the arguments bundle so they survive recreation, and the remote
         * config may be null.
         */
        fun newInstance(payment: Payment, paymentFeatureRemoteConfig: PaymentFeatureRemoteConfig?) =
            PaymentSelectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PAYMENT, payment)
                    putParcelable(ARG_CONFIG, paymentFeatureRemoteConfig)
                }
            }
    }

    internal val viewModel by lazy { PaymentSelectionViewModelInitializer(this, null, null)() as PaymentSelectionViewModel }

    /**
     * Read from the arguments on first use, so a fragment made without newInstance fails at the
     * non-null assertion.
     */
    val payment: Payment by lazy { requireArguments().getParcelable<Payment>(ARG_PAYMENT)!! }

    private var binding: PaymentSelectionFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val selectionBinding = PaymentSelectionFragmentBinding.inflate(inflater, container, false)
        binding = selectionBinding
        return selectionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding there is no view to wire, so nothing is set up.
        val selectionBinding = binding ?: return
        // The label shows the invoice number and the total formatted by the view model for the
        // payment's locale.
        selectionBinding.setLabel(getString(R.string.invoice_payment_number_total, payment.invoiceId,
            viewModel.formatCurrency(payment.total, payment.locale)))
        selectionBinding.pixOption.setOnClickListener { viewModel.requestPix(requireContext(), payment) }
        selectionBinding.bankSlipOption.setOnClickListener {
            // The failure text is already formatted with this invoice's id before it reaches the
            // view model.
            viewModel.requestBankSlip(
                payment,
                requireContext().filesDir.absolutePath,
                getString(R.string.invoice_payment_action_billet),
                getString(R.string.invoice_bank_slip_failure, payment.invoiceId)
            )
        }
        viewModel.getPixData().observe(viewLifecycleOwner, PixCodeObserver(viewModel, this))
        viewModel.pdfFile.observe(viewLifecycleOwner, InvoiceFileObserver(viewModel, this))
        // A non-null loading message blocks the UI and replaces the description; null unblocks it
        // and passes null on to the description.
        viewModel.getLoadingMessage().observe(viewLifecycleOwner) { message ->
            selectionBinding.setUiBlocked(message != null)
            selectionBinding.setDescription(message)
        }
        // A null error leaves the description as it is.
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { message ->
            message?.let { selectionBinding.setDescription(it) }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here means the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }
}
