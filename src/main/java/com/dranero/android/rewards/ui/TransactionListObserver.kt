/*
 * Forwards every PagedList of transactions the observed LiveData emits to the adapter's
 * submitList, passing a null emission through unchanged.
 */
package com.dranero.android.rewards.ui

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.dranero.android.rewards.models.Transaction
import com.dranero.android.rewards.ui.adapters.TransactionAdapter

internal class TransactionListObserver<T>(
    private val adapter: TransactionAdapter
) : Observer<PagedList<Transaction>> {
    override fun onChanged(it: PagedList<Transaction>?) {
        adapter.submitList(it)
    }
}
