/*
 * Shows one Pix given through the fragment arguments. Its code, value and pay-by date fill three
 * text views. The copy button hands the code to the view model and shows a short toast only when
 * that call returns true. The Pix must come from newInstance, because reading it without an
 * argument under that key fails at the non-null assertion.
 */
package com.dranero.account.instantpayment.ui.instantPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.pix.domain.model.Pix
import app.resource.ids.ViewIds
import com.dranero.android.tapwiser.beesEcuador.R

/**
 * A generated Pix code with the amount and due date; the button copies the code.
 */
class PixFragment : Fragment() {

    companion object {
        private const val ARG_PIX = "pix"

        /**
         * The Pix goes into the arguments bundle so it comes back when the system recreates the
         * fragment; the pix property reads it under the same key.
         */
        fun newInstance(pix: Pix) = PixFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PIX, pix) }
        }
    }

    /**
     * Only the copy button's click uses the view model, so it is first built on that click.
     */
    private val viewModel by lazy { PixViewModelInitializer(this, null, null)() as PixViewModel }

    private val pix: Pix by lazy { requireArguments().getParcelable<Pix>(ARG_PIX)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pix, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(ViewIds.txtPixCode).text = pix.code
        view.findViewById<TextView>(ViewIds.txtValue).text = getString(R.string.pix_value, pix.value)
        view.findViewById<TextView>(ViewIds.txtPayBy).text = getString(R.string.pix_pay_by, pix.payBy)
        view.findViewById<View>(ViewIds.btnCopy).setOnClickListener {
            // When copyPixCode returns false, nothing is shown.
            if (viewModel.copyPixCode(requireContext(), pix.code)) {
                Toast.makeText(requireContext(), R.string.pix_copied, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
