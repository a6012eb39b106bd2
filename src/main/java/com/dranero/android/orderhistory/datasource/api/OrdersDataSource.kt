/*
 * Pages orders from the order-history API into a paged list, forward only. Each load reads
 * country, endpoint and customer from the feature flags at request time, posts Loading and then
 * Loaded or Failed on the shared subject, and keeps the idling resource counted while the request
 * runs. Subscriptions go into the shared composite, so disposing it drops pending loads.
 */
package com.dranero.android.orderhistory.datasource.api

import androidx.paging.PageKeyedDataSource
import androidx.test.espresso.idling.CountingIdlingResource
import app.res.drawable.config.FeatureFlags
import com.dranero.android.orderhistory.models.api.OrderResponse
import com.dranero.android.orderhistory.models.orderlist.OrderListCell
import com.dranero.android.orderhistory.network.OrderHistoryService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import orderhistory.mapper.OrderMapper

/**
 * The account's orders, page by page (1-based) from the order-history API; a short page is the last.
 */
class OrdersDataSource(
    private val orderHistoryApi: OrderHistoryService,
    private val orderMapper: OrderMapper,
    private val networkState: PublishSubject<NetworkState>,
    private val compositeDisposable: CompositeDisposable,
    private val idlingResource: CountingIdlingResource?
) : PageKeyedDataSource<Int, OrderListCell>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, OrderListCell>) {
        load(1, params.requestedLoadSize) { cells, next -> callback.onResult(cells, null, next) }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, OrderListCell>) {
        // The key counts the items loaded so far, so page = key / size + 1; e.g. size 20 and key
        // 40 load page 3.
        load(params.key / params.requestedLoadSize + 1, params.requestedLoadSize) { cells, next -> callback.onResult(cells, next) }
    }

    /**
     * Loading starts at page 1, so there is nothing before it.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, OrderListCell>) = Unit

    private fun load(page: Int, pageSize: Int, onResult: (List<OrderListCell>, Int?) -> Unit) {
        val flags = FeatureFlags.instance
        networkState.onNext(NetworkState.Loading)
        idlingResource?.increment()
        // On success a page shorter than pageSize, an empty one included, ends paging with a null
        // next key; a full page gives page * pageSize, e.g. 40 after page 2 of 20.
        compositeDisposable.add(
            orderHistoryApi.getOrders(
                country = flags.locale().country,
                url = flags.orderListEndpoint,
                accountId = flags.customerId,
                page = page,
                pageSize = pageSize
            ).subscribe(
                { responses: List<OrderResponse?> ->
                    onResult(orderMapper.map(responses, page == 1), if (responses.size < pageSize) null else page * pageSize)
                    networkState.onNext(NetworkState.Loaded)
                    idlingResource?.decrement()
                },
                { error ->
                    networkState.onNext(NetworkState.Failed(error))
                    // On error the callback is never called, so that page is not delivered, but
                    // the count is still released.
                    idlingResource?.decrement()
                }
            )
        )
    }
}
