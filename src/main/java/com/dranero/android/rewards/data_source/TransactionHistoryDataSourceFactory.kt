package com.dranero.android.rewards.data_source

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.dranero.android.rewards.models.Transaction

/**
 * Makes a data source for each paged list and publishes the newest, so its load state can be
 * followed.
 */
class TransactionHistoryDataSourceFactory : DataSource.Factory<Int, Transaction>() {

    private val sourceLiveData = MutableLiveData<TransactionHistoryDataSource>()

    override fun create(): DataSource<Int, Transaction> =
        TransactionHistoryDataSource().also { sourceLiveData.postValue(it) }

    fun getSourceLiveData(): MutableLiveData<TransactionHistoryDataSource> = sourceLiveData
}
