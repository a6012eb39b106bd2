/*
 * Declares the invoice data source that the use cases call. Each operation takes a request model
 * and returns an RxJava Single carrying either a remote response model or a domain value. It
 * covers unpaid invoices, pay-all status, the target URI, invoice lists, a single invoice's
 * detail, payments and an export.
 */
package app.invoice.repository

import com.dranero.account.invoice.data.remote.model.AccountStatusRequest
import com.dranero.account.invoice.data.remote.model.InvoiceDetailRequest
import com.dranero.account.invoice.data.remote.model.InvoiceDetailResponse
import com.dranero.account.invoice.data.remote.model.InvoiceListResponse
import com.dranero.account.invoice.data.remote.model.InvoiceRequest
import com.dranero.account.invoice.data.remote.model.InvoiceResponse
import com.dranero.account.invoice.data.remote.model.PaymentsRequest
import com.dranero.account.invoice.data.remote.model.exportInvoice.ExportInvoiceRequest
import com.dranero.account.invoice.data.remote.model.payallstatus.InvoicePayAllStatusRequest
import com.dranero.account.invoice.data.remote.model.targeturi.InvoiceTargetUriRequest
import com.dranero.account.invoice.domain.data.ExportInvoiceFile
import com.dranero.account.invoice.domain.data.InvoicePayAllStatus
import com.dranero.account.invoice.domain.data.InvoiceTargetUri
import com.dranero.account.payment.data.remote.model.Payment
import io.reactivex.rxjava3.core.Single

interface InvoiceRepository {
    /**
     * Returns the raw list response rather than domain objects, while GetUnpaidInvoicesUseCase
     * declares List<InvoiceUnpaid> as its result type.
     */
    fun fetchUnpaidInvoices(request: AccountStatusRequest): Single<InvoiceListResponse>
    fun fetchPayAllStatus(request: InvoicePayAllStatusRequest): Single<InvoicePayAllStatus>
    fun fetchInvoiceTargetUri(request: InvoiceTargetUriRequest): Single<InvoiceTargetUri>
    fun fetchInvoices(request: InvoiceRequest): Single<InvoiceResponse>
    /**
     * Resolves to an ExportInvoiceFile domain value built from an export request.
     */
    fun exportInvoice(request: ExportInvoiceRequest): Single<ExportInvoiceFile>
    /**
     * The payments come back as Payment models from the payment package, not as invoice types.
     */
    fun fetchPayments(request: PaymentsRequest): Single<List<Payment>>
    fun fetchInvoice(request: InvoiceDetailRequest): Single<InvoiceDetailResponse>
}
