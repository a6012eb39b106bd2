package com.dranero.android.tapwiser.util

import app.remoteconfig.features.FeatureConfigurationHelper
import com.dranero.android.orderhistory.models.api.OrderResponse
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.network.OrderHistoryService
import com.dranero.android.orderhistory.network.ServiceProvider
import com.dranero.android.sdk.log.SDKLogs
import com.dranero.android.tapwiser.firebase.remoteconfig.model.orderhistory.OrderHistoryEndpoints
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

object OrderHistoryHttpCallFactory {

    @JvmStatic
    fun fetchLastOrder(accountId: String, onComplete: (Order)-> Unit) {
        // Only the first page of up to ten orders is fetched, so the last order is the last one on
        // that page; with no orders (or a failed request) nothing is handed on.
        fetchOrderList(accountId) {
            it.lastOrNull()?.let(onComplete)
        }
    }

    /**
     * The onComplete callback runs on the main thread in both cases: with the mapped orders, or
     * with an empty list when the request fails.
     */
    @JvmStatic
    fun fetchOrderList(accountId: String, onComplete: (List<Order>)-> Unit) {
        val retrofitClient =
            ServiceProvider.createService(OrderHistoryService::class.java)
        val locale = LocaleHelper2.getLocale()
        // The first service parameter is left at its default value
        retrofitClient
            .getOrders(
                country = locale.country,
                url = (FeatureConfigurationHelper.getOrderHistoryConfiguration()
                    .endpoints as OrderHistoryEndpoints).orderList,
                accountId = accountId,
                page = 1,
                pageSize = 10
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<List<OrderResponse?>?> { response ->
                    onComplete((response ?: emptyList()).mapNotNull {
                        it?.order
                    })

                },
                Consumer { error ->
                    onComplete(emptyList())
                    SDKLogs.error("HttpCallFactory", error)
                }
            )

    }

}
