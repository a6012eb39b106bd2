/*
 * Builds a LiveData of paged transactions from the data source factory, loading pages of 20
 * without placeholders. It also reports whether the current list is empty and exposes the load
 * state of the latest data source.
 */
package com.dranero.android.rewards.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.dranero.android.rewards.api.State
import com.dranero.android.rewards.data_source.TransactionHistoryDataSourceFactory
import com.dranero.android.rewards.models.Transaction

class TransactionHistoryViewModel : ViewModel() {

    private val dataSource = TransactionHistoryDataSourceFactory()
    val pagedList: LiveData<PagedList<Transaction>>

    init {
        val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setInitialLoadSizeHint(20)
            .setEnablePlaceholders(false)
            .build()

        pagedList = LivePagedListBuilder(dataSource, config).build()
    }

    fun isEmpty(): Boolean {
        // Before the first page arrives the value is null, which counts as empty.
        return pagedList.value?.isEmpty() ?: true
    }

    /**
     * switchMap follows whichever data source the factory emits last, so the state stays current
     * after the data source is replaced. Each call builds a new LiveData.
     */
    fun getState(): LiveData<State> = Transformations.switchMap(
        dataSource.getSourceLiveData()
    ) { dataSource ->
        dataSource.loadState
    }

}
