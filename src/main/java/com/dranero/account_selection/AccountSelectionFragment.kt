/*
 * Screen that shows a greeting with userName, a title chosen by the module's
 * switchBetweenAccountsLabel flag and, when a listener is set, the account list from the module's
 * adapter factory. userName, accounts and listener are plain internal fields that must be set
 * before the view is created to take effect. None is saved in a bundle, so a fragment re-created
 * by the system comes back with their defaults. The list's loading callbacks show and hide a
 * progress view.
 */
package com.dranero.account_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account_selection.core.AccountSelection
import com.dranero.account_selection.data.model.AccountSummary
import com.dranero.account_selection.listener.AccountSelectionListener
import com.dranero.account_selection.listener.LoadingListener

/** The account-selection screen: a greeting and the user's accounts to choose from. */
class AccountSelectionFragment : Fragment() {

    internal var userName: String = ""
    internal var accounts: ArrayList<AccountSummary> = ArrayList()
    internal var listener: AccountSelectionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val module = AccountSelection.getInstance()
        view.findViewById<TextView>(R.id.accountSelectionGreeting).text = getString(R.string.account_selection_greeting, userName)
        view.findViewById<TextView>(R.id.accountSelectionTitle).setText(
            if (module.switchBetweenAccountsLabel) R.string.account_selection_switch_title else R.string.account_selection_title
        )
        // Without a listener (a fragment re-created by the system) taps are not acted upon.
        val onSelection = listener ?: return
        view.findViewById<RecyclerView>(R.id.accountSelectionList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = module.createAdapter(accounts, onSelection, loading)
        }
    }

    /**
     * Declared after onViewCreated but initialised at construction, so it exists when the adapter
     * receives it. showLoading goes through view?, so callbacks that arrive after the view is
     * destroyed do nothing.
     */
    private val loading = object : LoadingListener {
        override fun onStart() = showLoading(true)
        override fun onFinish() = showLoading(false)
    }

    private fun showLoading(show: Boolean) {
        view?.findViewById<View>(R.id.accountSelectionLoading)?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
