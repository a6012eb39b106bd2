/*
 * Pages the user's rewards transaction history forward from page 0 for the Paging library. Each
 * page is fetched on the IO dispatcher and delivered from a Main-thread coroutine.
 * fetchTransactionsAsync records a page's unfiltered size in rawPageSizes, and the load methods
 * remove that size to decide through nextPageKey whether another page follows.
 */
package com.dranero.android.rewards.data_source

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.dranero.android.rewards.api.RewardsService
import com.dranero.android.rewards.api.RewardsServiceFactory
import com.dranero.android.rewards.api.State
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.models.Transaction
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.concurrent.ConcurrentHashMap

class TransactionHistoryDataSource : PageKeyedDataSource<Int, Transaction>() {

    private val rewardsService = RewardsServiceFactory.createService(RewardsService::class.java)

    /**
     * Moves to LOADING, then ERROR or DONE, and only for the first page; later pages leave it
     * unchanged.
     */
    val loadState = MutableLiveData<State>()

    private val scope = CoroutineScope(Dispatchers.Main)

    // Number of transactions the server returned for each page, before filtering
    private val rawPageSizes = ConcurrentHashMap<Int, Int>()

    /**
     * Any exception, including a failed URL lookup or a network error, yields null instead of
     * throwing.
     */
    suspend fun fetchTransactionsAsync(page: Int): Deferred<List<Transaction>?> =
        CoroutineScope(Dispatchers.IO).async {
            try {
                val url = Configuration.getInstance().getRewardsHistoryUrl(page)
                val response = rewardsService.getTransactionHistory(url)
                response.body()?.let { rawPageSizes[page] = it.size }
                parseTransactions(response)
            } catch (e: Exception) {
                null
            }
        }

    // A full page of 20 means more transactions may follow
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun nextPageKey(totalTransactions: Int, page: Int): Int? {
        // Example: with 20 raw items on page 2 this returns 3, while 19 items return null and
        // paging ends.
        return if (totalTransactions >= 20) page + 1 else null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun parseTransactions(response: Response<List<Transaction>>): List<Transaction>? {
        if (!response.isSuccessful) return null
        val body = response.body() ?: return null
        // Entries with a null transactionType are dropped, so a page can deliver fewer than 20
        // items.
        return body.filter { it.transactionType != null }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Transaction>) {
        scope.launch {
            fetchTransactionsAsync(params.key).await()?.also {
                // Uses the raw count, so a page of 20 with 3 filtered out still delivers 17 and
                // keeps paging; remove keeps the map from growing. A null result skips the
                // callback.
                callback.onResult(it, nextPageKey(rawPageSizes.remove(params.key) ?: it.size, params.key))
            }
        }
    }

    /**
     * Paging only moves forward, because loadInitial passes null as the previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Transaction>) {}

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Transaction>
    ) {
        loadState.postValue(State.LOADING)

        scope.launch {
            val page = 0
            val transactions = fetchTransactionsAsync(page).await()
            when {
                transactions == null -> loadState.postValue(State.ERROR)
                else -> {
                    callback.onResult(
                        transactions,
                        null,
                        nextPageKey(rawPageSizes.remove(page) ?: transactions.size, page)
                    )
                    loadState.postValue(State.DONE)
                }
            }
        }
    }
}
