/*
 * Shows the credit tab by observing two LiveData streams of CreditViewModel. One toggles the
 * progress, error and content panels by UI state; the other fills the content from the latest
 * balances and statements. The first load runs only on a fresh creation; after recreation the view
 * model keeps its data and observers get the latest value again. Statement rows are rebuilt on
 * each update, and each download button reports the statement before opening its URL.
 */
package com.dranero.account.credit.ui.credit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.model.salesrep.CreditStatementsState
import com.dranero.android.sdk.commons.base.UiState
import com.dranero.android.tapwiser.beesEcuador.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * My Account's credit tab: the credit limit, what is available, overdue and due, the payment
 * terms, and the monthly statements with a download each.
 */
class AccountCreditFragment : Fragment() {

    private val viewModel: CreditViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_credit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exactly one panel is visible for loading, error or success; any other state hides all
        // three.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner) { state ->
            view.findViewById<View>(R.id.credit_progress).visibility =
                if (state is UiState.LoadingState) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.credit_error).visibility =
                if (state is UiState.ErrorState) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.credit_content).visibility =
                if (state is UiState.SuccessState) View.VISIBLE else View.GONE
        }
        viewModel.credit.observe(viewLifecycleOwner) { show(view, it) }
        // Retry keeps the shown data; loadCredit switches the state to loading before fetching.
        view.findViewById<View>(R.id.credit_retry).setOnClickListener { viewModel.loadCredit() }
        if (savedInstanceState == null) {
            viewModel.loadCredit()
        }
    }

    private fun show(view: View, state: CreditStatementsState) {
        // When creditInfo is null, the previous figures stay in their fields, and only the date
        // and statements refresh.
        state.creditInfo?.let { info ->
            view.findViewById<TextView>(R.id.credit_total).text = info.total
            view.findViewById<TextView>(R.id.credit_available).text = info.available
            view.findViewById<TextView>(R.id.credit_overdue).text = info.overdue
            view.findViewById<TextView>(R.id.credit_minimum).text = info.minimum
            view.findViewById<TextView>(R.id.credit_payment_method).text = info.getPaymentMethodName(requireContext())
        }
        // The date is resolved from the resolver's clock each time show runs, not when the data
        // was fetched.
        view.findViewById<TextView>(R.id.credit_updated_on).text =
            getString(R.string.account_credit_updated_on, viewModel.updatedOn)
        val statements = view.findViewById<LinearLayout>(R.id.credit_statements)
        // Clearing first is needed because show runs for every new value and would otherwise stack
        // duplicate rows.
        statements.removeAllViews()
        view.findViewById<View>(R.id.credit_statements_title).visibility =
            if (state.statements.isEmpty()) View.GONE else View.VISIBLE
        state.statements.forEach { item ->
            val row = layoutInflater.inflate(R.layout.item_credit_statement, statements, false)
            row.findViewById<TextView>(R.id.credit_statement_date).text = item.date.get()
            row.findViewById<TextView>(R.id.credit_statement_balance).text = item.balance
            row.findViewById<View>(R.id.credit_statement_download).setOnClickListener {
                viewModel.onStatementDownloaded(item)
                // With no app able to open the URL, the press is still reported to the view model,
                // but nothing opens.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
                } catch (e: ActivityNotFoundException) {
                    // No installed app opens this link.
                }
            }
            statements.addView(row)
        }
    }
}
