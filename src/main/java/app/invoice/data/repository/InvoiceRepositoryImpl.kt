/*
 * Implements the invoice repository by sending each request to InvoiceService with a URL taken
 * from InvoiceFeatureEndPoints, plus query parameters built from the request or from
 * InvoiceFeatureConfiguration. Unpaid lists, invoice pages, files and item details come back as
 * the service's remote models. Pay-all status, target URI and export are turned into domain
 * entities with toEntity inside the Single. The class holds no state beyond its three constructor
 * dependencies, so the methods can be called in any order.
 */
package app.invoice.data.repository

import app.invoice.repository.InvoiceRepository
import com.dranero.account.invoice.core.InvoiceFeatureConfiguration
import com.dranero.account.invoice.core.InvoiceFeatureEndPoints
import com.dranero.account.invoice.data.remote.model.AccountStatusRequest
import com.dranero.account.invoice.data.remote.model.InvoiceDetailRequest
import com.dranero.account.invoice.data.remote.model.InvoiceDetailResponse
import com.dranero.account.invoice.data.remote.model.InvoiceFilesRequest
import com.dranero.account.invoice.data.remote.model.InvoiceListResponse
import com.dranero.account.invoice.data.remote.model.InvoiceRequest
import com.dranero.account.invoice.data.remote.model.InvoiceResponse
import com.dranero.account.invoice.data.remote.model.exportInvoice.ExportInvoiceRequest
import com.dranero.account.invoice.data.remote.model.exportInvoice.toEntity
import com.dranero.account.invoice.data.remote.model.payallstatus.InvoicePayAllStatusRequest
import com.dranero.account.invoice.data.remote.model.payallstatus.toEntity
import com.dranero.account.invoice.data.remote.model.targeturi.InvoiceTargetUriRequest
import com.dranero.account.invoice.data.remote.model.targeturi.toEntity
import com.dranero.account.invoice.data.remote.service.InvoiceService
import com.dranero.account.invoice.domain.data.ExportInvoiceFile
import com.dranero.account.invoice.domain.data.InvoicePayAllStatus
import com.dranero.account.invoice.domain.data.InvoiceTargetUri
import com.dranero.account.payment.data.remote.model.InvoiceFile
import com.dranero.account.payment.data.remote.model.PaymentRequest
import app.payment.format.getRequestParameters
import io.reactivex.rxjava3.core.Single

class InvoiceRepositoryImpl(
    private val invoiceService: InvoiceService,
    private val endpoints: InvoiceFeatureEndPoints,
    private val configuration: InvoiceFeatureConfiguration
) : InvoiceRepository {
    /**
     * Sorting is always descending. The field is dueDate when configuration.dueDateEnabled is true
     * and date otherwise, so with due dates enabled the latest due dates come first.
     */
    override fun fetchUnpaidInvoices(accountStatusRequest: AccountStatusRequest): Single<InvoiceListResponse> {
        return invoiceService.retrieveInvoiceUnpaidFromApi(
            url = endpoints.invoiceUnpaid,
            accountId = accountStatusRequest.accountId,
            status = accountStatusRequest.statusList,
            queryMap = mapOf(
                "orderBy" to if (configuration.dueDateEnabled) "dueDate" else "date",
                "sort" to "DESC"
            )
        )
    }

    override fun fetchPayAllStatus(payAllStatusRequest: InvoicePayAllStatusRequest): Single<InvoicePayAllStatus> {
        // Account id, payment option and payment code are each passed as separate arguments
        // instead of sending the whole request object.
        return invoiceService.getPayAllStatus(
            url = endpoints.endpointPayAll,
            accountId = payAllStatusRequest.accountId,
            paymentOption = payAllStatusRequest.paymentOption,
            paymentCode = payAllStatusRequest.paymentCode
        ).map {
            // map runs only on a successful response, so service errors reach the subscriber as
            // they are.
            it.toEntity()
        }
    }

    override fun fetchInvoiceTargetUri(
        invoiceTargetUriRequest: InvoiceTargetUriRequest
    ): Single<InvoiceTargetUri> {
        // Unlike pay-all status, the whole request object is handed to the service rather than
        // being split into fields.
        return invoiceService.getTargetUri(url = endpoints.endpointTargetUri, request = invoiceTargetUriRequest).map {
            it.toEntity()
        }
    }

    override fun  fetchInvoices(invoiceRequest: InvoiceRequest): Single<InvoiceResponse> {
        // A null or empty status list picks the call without a status argument, and any other list
        // uses the status variant. Both calls use the same toQueryMap parameters.
        return if(invoiceRequest.statusList.isNullOrEmpty()) {
            invoiceService.retrieveInvoicesFromApi(
                url = endpoints.invoices,
                queryMap = invoiceRequest.toQueryMap()
            )
        } else {
            invoiceService.retrieveInvoicesWithStatusFromApi(
                url = endpoints.invoices,
                queryMap = invoiceRequest.toQueryMap(),
                status = invoiceRequest.statusList
            )
        }
    }

    override fun exportInvoice(exportInvoiceRequest: ExportInvoiceRequest): Single<ExportInvoiceFile> {
        // The invoice id is added as a path segment after a slash. For example, an endpoint ending
        // in "/export" and id "42" give ".../export/42".
        return invoiceService.getExportInvoice(url = "${endpoints.endpointExportInvoice}/${exportInvoiceRequest.invoiceId}")
            .map{
                it.toEntity()
            }
    }

    /**
     * The file query parameters come from a PaymentRequest built from the request's account,
     * invoice id and interaction, then expanded by getRequestParameters.
     */
    override fun fetchPayments(request: InvoiceFilesRequest): Single<List<InvoiceFile>> =
        invoiceService.retrieveInvoiceFilesFromApi(
            url = endpoints.files,
            queryMap = PaymentRequest(request.account, request.invoiceId, request.interaction).getRequestParameters()
        )

    /**
     * Every SKU of the invoice goes as a "sku" parameter and one page holds them all; deleted and
     * disabled items are included so that old invoices still show their names.
     */
    override fun fetchInvoice(request: InvoiceDetailRequest): Single<InvoiceDetailResponse> =
        invoiceService.retrieveInvoiceDetailItems(
            url = endpoints.items,
            sku = request.invoiceId,
            pageSize = request.pages,
            includeDeleted = true,
            includeDisabled = true
        )
}
