/*
 * Declares the Retrofit calls for submitting orders, listing delivery windows and simulating order
 * pricing. Each call takes a full endpoint URL and extra headers from an EndpointConfiguration,
 * plus a customer header. Each returns an unexecuted Call, which the remote providers then run
 * synchronously.
 */
package com.dranero.android.dataprovider.remote.api

import app.order.model.OrderPricingSimulationParameters
import app.order.model.OrderSubmitParameters
import app.checkout.order.model.DeliveryWindow
import app.checkout.order.model.OrderPricing2
import app.checkout.order.model.OrderSubmitted
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * API for order requests over the network
 */
internal interface OrderApi {

    @POST
    @Headers("Content-Type: application/json")
    fun postOrder(@Url url: String, @HeaderMap headers: Map<String, String>, @Header("custID") custId: String,
                  @Header("accountId") accountId: String, @Body orderSubmitParameters: OrderSubmitParameters): Call<OrderSubmitted>

    @GET
    @Headers("Content-Type: application/json")
    fun getDeliveryWindows(@Url url: String, @HeaderMap headers: Map<String, String>,
                           @Header("custID") custId: String): Call<List<DeliveryWindow>>

    @POST
    @Headers("Content-Type: application/json")
    fun getOrderPricing(@Url url: String, @HeaderMap headers: Map<String, String>, @Header("custID") custId: String,
                        @Body simulationParameters: OrderPricingSimulationParameters): Call<OrderPricing2>
}
