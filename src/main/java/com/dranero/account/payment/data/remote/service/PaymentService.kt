/*
 * Retrofit interface in which each call takes its endpoint URL at call time through @Url rather
 * than a fixed path. Each returns an RxJava Single that emits one response or an error.
 */
package com.dranero.account.payment.data.remote.service

import com.dranero.account.invoice.data.remote.model.InvoiceListResponse
import com.dranero.account.payment.data.remote.model.InvoiceFileRemote
import com.dranero.account.payment.data.remote.model.PaymentStatusRequest
import com.dranero.account.payment.domain.model.PaymentOption
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The payment endpoints (PaymentFeatureEndpoints): unpaid invoices, their files, the bank's page
 * and the transaction status.
 */
interface PaymentService {

    /**
     * status is a list, so Retrofit repeats the status query parameter once per element, e.g.
     * status=A&status=B.
     */
    @GET
    fun getUnpaidInvoices(
        @Url url: String,
        @Query("accountId") accountId: String,
        @Query("status") status: List<String>
    ): Single<InvoiceListResponse>

    @GET
    fun getFiles(@Url url: String, @QueryMap query: Map<String, String>): Single<List<InvoiceFileRemote>>

    @GET
    fun getPaymentOptions(@Url url: String): Single<List<PaymentOption>>

    /**
     * With FormUrlEncoded and FieldMap, each map entry is posted as one form field. The response
     * comes back as a raw, unparsed body.
     */
    @FormUrlEncoded
    @POST
    fun getBankHtml(@Url url: String, @FieldMap tokens: Map<String, String>): Single<ResponseBody>

    @POST
    fun updateTransactionStatus(@Url url: String, @Body request: PaymentStatusRequest): Single<ResponseBody>
}
