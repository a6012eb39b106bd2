/*
 * RecyclerView adapter over a fixed account list. Each row shows the name, plus the customer id on
 * a second line when the module's showAccountId is set. A row is bold when its custId equals the
 * module's selected account id. A tap first calls the listener's onClick, then asks the repository
 * singleton to load the account by custId with the loading listener. The loaded account and its
 * blocked flag go to onAccountSelected; an error goes to onError.
 */
package com.dranero.account_selection

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.account_selection.core.AccountSelection
import com.dranero.account_selection.data.model.AccountSummary
import com.dranero.account_selection.databinding.ItemAccountSelectionBinding
import com.dranero.account_selection.layout.inflate
import com.dranero.account_selection.listener.AccountSelectionListener
import com.dranero.account_selection.listener.LoadingListener
import com.dranero.account_selection.repository.AccountSelectionRepository

/**
 * The user's accounts, one row each (the selected one in bold). A tap loads that account and hands
 * it to the listener.
 */
class AccountSelectionAdapter(
    private val accounts: List<AccountSummary>,
    private val module: AccountSelection,
    private val listener: AccountSelectionListener,
    private val loadingListener: LoadingListener?
) : RecyclerView.Adapter<AccountSelectionAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemAccountSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemAccountSelectionBinding(null, parent.inflate(R.layout.item_account_selection)))

    override fun getItemCount() = accounts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val account = accounts[position]
        holder.binding.name.text = if (module.showAccountId) "${account.name}\n${account.custId}" else account.name
        // The typeface is set both ways on every bind, because recycled rows keep the style of the
        // account they showed before.
        holder.binding.name.setTypeface(null, if (account.custId == module.selectedAccountId()) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setOnClickListener { select(account) }
    }

    private fun select(account: AccountSummary) {
        listener.onClick()
        AccountSelectionRepository.getInstance().loadAccount(account.custId, loadingListener, {
            listener.onAccountSelected(it, it.blocked)
        }, { listener.onError(it) })
    }
}
