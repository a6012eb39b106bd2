/*
 * Shows the signed-in account's saved details and its sales reps, and wires the customer-support
 * links and alert to the view model. onViewCreated attaches click listeners, hands this fragment
 * to the update view as its callbacks, fills the screen through showValues, and then records an
 * analytics view. showValues reads the stored account info again on each call and rebuilds the rep
 * rows. onValuesUpdated calls it again, so it must be safe to repeat.
 */
package com.dranero.account.account_info.views.fragments

import accountinfo.config.AccountInfoCallbacks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.accountmodule.accountinfo.createAnalyticsTracker
import com.dranero.account.account_info.model.AccountInfo
import com.dranero.account.account_info.views.components.AccountInfoLiquorLicenceView
import com.dranero.account.account_info.views.components.AccountInfoUpdateView
import com.dranero.account.account_info.views.components.SalesRepresentativeArrayAdapter
import com.dranero.account.account_info.views.viewmodel.AccountInfoViewModel
import com.dranero.android.sdk.data.core.ManagerProvider
import com.dranero.android.sdk.data.providers.ProviderType
import com.dranero.android.sdk.data.providers.moduledataproviders.accountinfo.AccountInfoDataProvider
import com.dranero.android.tapwiser.beesEcuador.R
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val TAG = "AccountInfoFragment"
private const val ACCOUNT_INFO_BUNDLE = "accountInfoBundle"

/**
 * My Account's account-info tab: the user and the account (as the app saved them in the
 * account-info data provider), the liquor licence, the sales representatives, the identity
 * module's personal-info edits and the customer-support links.
 */
class AccountInfoFragment : Fragment(), AccountInfoCallbacks {

    /**
     * Koin resolves this lazily on first use, which is the first click or the showValues call.
     */
    private val viewModel: AccountInfoViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.account_info_support_link).setOnClickListener {
            viewModel.accountInfoEventsListener.onAccountInfoSupportSectionLinkClicked()
        }
        view.findViewById<View>(R.id.account_info_support_ticket).setOnClickListener {
            viewModel.accountInfoEventsListener.onAccountInfoSupportTicketClicked()
        }
        // The dismissal is saved first, so later showValues calls keep the alert hidden. The alert
        // is then hidden right away, without a full refresh.
        view.findViewById<View>(R.id.account_info_support_alert_dismiss).setOnClickListener {
            viewModel.updateCustomerSupportSectionAlertDismissed(true)
            view.findViewById<View>(R.id.account_info_support_alert).visibility = View.GONE
        }
        // Passes this fragment as the view's AccountInfoCallbacks.
        view.findViewById<AccountInfoUpdateView>(R.id.account_info_update_view).configure(this)
        showValues(view)
        // A null tracker means no view event is sent.
        createAnalyticsTracker()?.trackAccountInfoViewed()
    }

    /**
     * A missing provider or stored info leaves details null, and every field falls back to empty
     * text.
     */
    private fun showValues(view: View) {
        val details = ManagerProvider.getProvider(ProviderType.SHARED_PREFERENCES, AccountInfoDataProvider::class.java)
            ?.getAccountInfo(AccountInfo::class.java)?.accountDetails
        // Absent parts are dropped before joining. For example, first "Ana" with a null last name
        // gives "Ana", and both null give "".
        view.findViewById<TextView>(R.id.account_info_name).text =
            listOfNotNull(details?.firstName, details?.lastName).joinToString(" ")
        view.findViewById<TextView>(R.id.account_info_account_name).text = details?.accountName.orEmpty()
        // displayCustId is preferred; a null value falls back to custId, then to "".
        view.findViewById<TextView>(R.id.account_info_cust_id).text = details?.displayCustId ?: details?.custId.orEmpty()
        view.findViewById<TextView>(R.id.account_info_email).text = details?.email.orEmpty()
        view.findViewById<TextView>(R.id.account_info_phone).text = details?.phone.orEmpty()
        view.findViewById<AccountInfoLiquorLicenceView>(R.id.account_info_liquor_licence_view).configure()

        val representatives = details?.salesRepresentatives.orEmpty()
        val list = view.findViewById<LinearLayout>(R.id.account_info_representatives)
        // Clearing first keeps a second showValues call from stacking duplicate rows.
        list.removeAllViews()
        val adapter = SalesRepresentativeArrayAdapter(requireContext(), R.layout.account_info_representative_row, representatives)
        // The adapter only builds rows here; each row is inflated and added to the LinearLayout,
        // and no ListView is involved.
        for (position in 0 until adapter.count) {
            list.addView(adapter.getView(position, null, list))
        }
        view.findViewById<View>(R.id.account_info_representatives_title).visibility =
            if (representatives.isEmpty()) View.GONE else View.VISIBLE

        val supportEnabled = viewModel.isCustomerSupportSectionEnabled()
        view.findViewById<View>(R.id.account_info_support_section).visibility =
            if (supportEnabled) View.VISIBLE else View.GONE
        // The alert needs the section to be enabled and no saved dismissal.
        view.findViewById<View>(R.id.account_info_support_alert).visibility =
            if (supportEnabled && !viewModel.isCustomerSupportSectionAlertDismissed()) View.VISIBLE else View.GONE
    }

    override fun onValuesUpdated() {
        // After the view is destroyed, view is null and the update is skipped.
        view?.let { showValues(it) }
    }

    override fun showAccountInfoNotification(message: String?) {
        view?.findViewById<TextView>(R.id.account_info_notification)?.apply {
            // A null message falls back to the default "ticket sent" string.
            text = message ?: getString(R.string.account_info_ticket_sent)
            visibility = View.VISIBLE
        }
    }
}
