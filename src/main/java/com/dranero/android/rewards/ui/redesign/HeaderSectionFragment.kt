/*
 * Shows the hub header with the points balance and a transaction history link. onViewCreated turns
 * on uniform autosizing for the balance texts, binds the view model's balance to the balance text
 * with a unit label, enables the underlined link, and then handles a pending transaction-history
 * deep link. fetch, which HubSection calls on every start, always asks the view model for rewards
 * again.
 */
package com.dranero.android.rewards.ui.redesign

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.rewards.constants.DeepLinkConstants.Pages
import com.dranero.android.rewards.core.DeepLinkHelper
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.extensions.withSmallLabel
import com.dranero.android.rewards.ui.TransactionHistoryFragment
import com.dranero.android.rewards.view_models.EnrollViewModel
import com.dranero.android.rewards.R.layout as LayoutIds
import com.dranero.android.rewards.R.string as RewardsStringIds
import app.resources.ViewIds
import app.rewards.analytics.RewardsTracker

class HeaderSectionFragment : HubSection() {

    /**
     * Scoped to this fragment, unlike the activity-scoped view models of the challenges section.
     */
    private lateinit var viewModel: EnrollViewModel

    /**
     * Opens transaction history only when DeepLinkHelper.consumePage reports that page.
     */
    private fun executeDeepLinkBehavior() {
        if (DeepLinkHelper.consumePage(Pages.TRANSACTION_HISTORY)) {
            transactionHistoryClick()
        }
    }

    private fun setTransactionHistoryLink() {
        requireView().findViewById<TextView>(ViewIds.transaction_history_link).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.transaction_history_link).paintFlags =
            Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(ViewIds.transaction_history_link)
            .setOnClickListener { transactionHistoryClick() }

    }

    /**
     * The click is tracked before navigation, so it is recorded even when no cache listener is
     * configured and nothing opens.
     */
    private fun transactionHistoryClick() {
        RewardsTracker.trackTransactionHistoryLinkClicked(
            linkLabel = getString(RewardsStringIds.rewards_view_transaction_history)
        )
        val replace =
            RewardsProvider.getConfiguration().getCacheListener()
        replace?.openFragment(TransactionHistoryFragment(), getString(RewardsStringIds.rewards_transaction_history))

    }

    /**
     * Unlike the challenges section, there is no check for held data: every start reloads the
     * rewards.
     */
    override fun fetch() {
        forceRefresh()
    }

    override fun forceRefresh() {
        viewModel.getRewards()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(EnrollViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        return inflater.inflate(LayoutIds.rewards_header_section_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uniform autosizing lets the balance and title text shrink to fit their views instead of
        // being clipped.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            requireView().findViewById(ViewIds.my_balance_value_text_view),
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            requireView().findViewById(ViewIds.header_points_title),
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )

        // Each balance emission is rendered with the unit label passed to withSmallLabel.
        viewModel.balance.observe(viewLifecycleOwner, Observer { balance ->
            requireView().findViewById<TextView>(ViewIds.my_balance_value_text_view).text =
                balance.withSmallLabel(getString(RewardsStringIds.rewards_balance_unit_label))
        })

        setTransactionHistoryLink()
        // Runs after the link is set up, once per view creation, so a pending deep link opens
        // history as soon as the header view exists.
        executeDeepLinkBehavior()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
