/*
 * Declares the Retrofit calls for invoice data, and each returns an RxJava Single that emits one
 * parsed response or an error. Every method takes its endpoint through @Url, so the caller
 * supplies the full or relative address. Fixed @Query names are mixed with free-form query maps. A
 * List passed to @Query is sent as one repeated parameter per element.
 */
package com.dranero.account.invoice.data.remote.service

import com.dranero.account.invoice.data.remote.model.InvoiceDetailItemsResponse
import com.dranero.account.invoice.data.remote.model.InvoiceListResponse
import com.dranero.account.invoice.data.remote.model.InvoiceResponse
import com.dranero.account.invoice.data.remote.model.exportInvoice.ExportInvoiceResponse
import com.dranero.account.invoice.data.remote.model.payallstatus.InvoicePayAllStatusResponse
import com.dranero.account.invoice.data.remote.model.targeturi.InvoiceTargetUriRequest
import com.dranero.account.invoice.data.remote.model.targeturi.InvoiceTargetUriResponse
import com.dranero.account.payment.data.remote.model.InvoiceFileRemote
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface InvoiceService {

    /**
     * Each map entry becomes its own query parameter, and non-string values are sent as their
     * string form.
     */
    @GET
    fun retrieveInvoicesFromApi(
        @Url url: String,
        @QueryMap queryMap: HashMap<String, Any>
    ): Single<InvoiceResponse>

    /**
     * Each status is sent as a repeated "status" parameter, so ["OPEN","CLOSED"] becomes
     * status=OPEN&status=CLOSED, next to the map's parameters.
     */
    @GET
    fun retrieveInvoicesWithStatusFromApi(
        @Url url: String,
        @QueryMap queryMap: HashMap<String, Any>,
        @Query(value = "status") status: List<String>
    ): Single<InvoiceResponse>

    /**
     * Each SKU is sent as a repeated "sku" parameter, together with the paging and inclusion
     * flags.
     */
    @GET
    fun retrieveInvoiceDetailItems(
        @Url url: String,
        @Query("sku") sku: List<String>,
        @Query("pageSize") pageSize: Int,
        @Query("includeDeleted") includeDeleted: Boolean,
        @Query("includeDisabled") includeDisabled: Boolean
    ): Single<InvoiceDetailItemsResponse>

    /**
     * The request object is serialized as the POST body by the configured converter.
     */
    @POST
    fun getTargetUri(@Url url: String, @Body request: InvoiceTargetUriRequest): Single<InvoiceTargetUriResponse>

    @GET
    fun retrieveInvoiceFilesFromApi(
        @Url url: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Single<List<InvoiceFileRemote>>

    /**
     * Fixed accountId and status parameters are sent together with any extra entries from
     * queryMap.
     */
    @GET
    fun retrieveInvoiceUnpaidFromApi(
        @Url url: String,
        @Query("accountId") accountId: String,
        @Query("status") status: List<String>,
        @QueryMap queryMap: Map<String, String>
    ): Single<InvoiceListResponse>

    @GET
    fun getPayAllStatus(
        @Url url: String,
        @Query("accountId") accountId: String,
        @Query("paymentOption") paymentOption: String,
        @Query("paymentCode") paymentCode: String
    ): Single<InvoicePayAllStatusResponse>

    @GET
    fun getExportInvoice(@Url url: String): Single<ExportInvoiceResponse>
}
