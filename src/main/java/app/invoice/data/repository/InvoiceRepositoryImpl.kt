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
import io.reactivex.rxjava3.core.o_2

class InvoiceRepositoryImpl(
    private val invoiceService: InvoiceService,
    private val endpoints: InvoiceFeatureEndPoints,
    private val configuration: InvoiceFeatureConfiguration
) : InvoiceRepository {
    /**
     * The account id is passed as countryCode; keep this mapping consistent with the service
     * signature.
     */
    override fun fetchUnpaidInvoices(accountStatusRequest: AccountStatusRequest): o_2<InvoiceListResponse> {
        return invoiceService.retrieveInvoiceUnpaidFromApi(
            endpoint = endpoints.getInvoiceUnpaid(),
            countryCode = accountStatusRequest.accountId,
            disputeStatusList = accountStatusRequest.statusList,
            queryParams = mapOf(
                "orderBy" to if (configuration.isDueDateEnabled) "dueDate" else "date",
                "sort" to "DESC"
            )
        )
    }

    override fun fetchPayAllStatus(payAllStatusRequest: InvoicePayAllStatusRequest): o_2<InvoicePayAllStatus> {
        return invoiceService.getPayAllStatus(
            endpoint = endpoints.endpointPayAll(),
            accountId = payAllStatusRequest.accountId,
            paymentOption = payAllStatusRequest.paymentOption,
            paymentCode = payAllStatusRequest.paymentCode
        ).map {
            it.toEntity()
        }
    }

    override fun fetchInvoiceTargetUri(
        invoiceTargetUriRequest: InvoiceTargetUriRequest
    ): o_2<InvoiceTargetUri> {
        return invoiceService.getTargetUri(endpoint = endpoints.endpointTargetUri(), body = invoiceTargetUriRequest).map {
            it.toEntity()
        }
    }

    override fun  fetchInvoices(invoiceRequest: InvoiceRequest): o_2<InvoiceResponse> {
        // A null or empty status list goes to the unfiltered call, because the status variant
        // needs at least one status to filter by.
        return if(invoiceRequest.statusList.isNullOrEmpty()) {
            invoiceService.retrieveInvoicesFromApi(
                endpoint = endpoints.getInvoices(),
                queryParams = invoiceRequest.toQueryMap()
            )
        } else {
            invoiceService.retrieveInvoicesWithStatusFromApi(
                endpoint = endpoints.getInvoices(),
                queryParams = invoiceRequest.toQueryMap(),
                disputeStatusList = invoiceRequest.statusList
            )
        }
    }

    override fun exportInvoice(exportInvoiceRequest: ExportInvoiceRequest): o_2<ExportInvoiceFile> {
        // The invoice id is appended as a path segment, so an endpoint with a trailing slash
        // yields a double slash.
        return invoiceService.getExportInvoice(endpoint = "${endpoints.endpointExportInvoice()}/${exportInvoiceRequest.invoiceId}")
            .map{
                it.toEntity()
            }
    }

    override fun fetchPayments(request: InvoiceFilesRequest): o_2<List<InvoiceFile>> =
        invoiceService.retrieveInvoiceFilesFromApi(endpoint = endpoints.getFiles(), invoiceId = request.invoiceId)

    /**
     * Paging is passed through unchanged; page and pageSize come straight from the request with no
     * defaults applied here.
     */
    override fun fetchInvoice(request: InvoiceDetailRequest): o_2<InvoiceDetailResponse> =
        invoiceService.retrieveInvoiceDetailItems(
            endpoint = endpoints.getItems(),
            countryCode = request.accountId,
            invoiceId = request.invoiceId,
            page = request.page,
            pageSize = request.pageSize
        )
}
