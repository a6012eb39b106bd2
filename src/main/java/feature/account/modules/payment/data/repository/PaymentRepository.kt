/*
 * Wraps PaymentService so the payment use cases depend on one class. Every call except
 * fetchBankHtml takes its endpoint from configuration.unpaidEndpoints. Request objects are
 * unpacked into the separate arguments the service expects. The two calls that return String map
 * the reply through string().
 */
package feature.account.modules.payment.data.repository

import app.payment.format.getRequestParameters
import com.dranero.account.invoice.data.remote.model.InvoiceListResponse
import com.dranero.account.payment.data.remote.model.DownloadFileRequest
import com.dranero.account.payment.data.remote.model.InvoiceFile
import com.dranero.account.payment.data.remote.model.InvoiceRequest
import com.dranero.account.payment.data.remote.model.PaymentRequest
import com.dranero.account.payment.data.remote.model.PaymentStatusRequest
import com.dranero.account.payment.data.remote.model.PaymentToken
import com.dranero.account.payment.data.remote.service.PaymentService
import com.dranero.account.payment.domain.model.PaymentOption
import io.reactivex.rxjava3.core.Single
import payment.feature.PaymentFeatureConfiguration

/**
 * The payment calls, on the endpoints of the payment configuration.
 */
class PaymentRepository(
    private val service: PaymentService,
    private val configuration: PaymentFeatureConfiguration
) {
    /**
     * Sends the request's accountId and unpaidFilter as separate arguments instead of the
     * InvoiceRequest itself.
     */
    fun fetchUnpaidInvoices(request: InvoiceRequest): Single<InvoiceListResponse> =
        service.getUnpaidInvoices(configuration.unpaidEndpoints.unpaidInvoices, request.accountId, request.unpaidFilter)

    /**
     * Repacks merchant, uniqueId and fileType into a PaymentRequest and sends its
     * getRequestParameters() form, not the DownloadFileRequest.
     */
    fun fetchFiles(request: DownloadFileRequest): Single<List<InvoiceFile>> =
        service.getFiles(
            configuration.unpaidEndpoints.downloadFile,
            PaymentRequest(request.merchant, request.uniqueId, request.fileType).getRequestParameters()
        )

    fun fetchPaymentOptions(): Single<List<PaymentOption>> =
        service.getPaymentOptions(configuration.unpaidEndpoints.paymentOptions)

    /**
     * Uses the caller's url rather than a configured endpoint and turns the tokens into a
     * name-to-value map. On duplicate names the last token wins: tokens a=1 then a=2 send a=2.
     */
    fun fetchBankHtml(url: String, tokens: List<PaymentToken>): Single<String> =
        service.getBankHtml(url, tokens.associate { it.name to it.value }).map { it.string() }

    /**
     * Sends the status request unchanged and emits the reply as its string() text.
     */
    fun updateTransactionStatus(request: PaymentStatusRequest): Single<String> =
        service.updateTransactionStatus(configuration.unpaidEndpoints.paymentTransactionStatusUpdate, request)
            .map { it.string() }
}
