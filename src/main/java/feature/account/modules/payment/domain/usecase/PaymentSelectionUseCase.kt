/*
 * Forwards the request unchanged to PaymentRepository.fetchUnpaidInvoices, and the Single carries
 * the InvoiceListResponse as received.
 */
package feature.account.modules.payment.domain.usecase

import com.dranero.account.commons.domain.core.UseCase
import com.dranero.account.invoice.data.remote.model.InvoiceListResponse
import com.dranero.account.payment.data.remote.model.InvoiceRequest
import com.dranero.account.payment.domain.model.Payment
import feature.account.modules.payment.data.repository.PaymentRepository
import io.reactivex.rxjava3.core.Single

/** Loads an account's unpaid invoices; the caller maps them to payments. */
class PaymentSelectionUseCase(private val repository: PaymentRepository) :
    UseCase<InvoiceRequest, InvoiceListResponse, List<Payment>>() {
    /**
     * A null request returns null instead of a Single, so nothing is requested.
     */
    override fun execute(request: InvoiceRequest?): Single<InvoiceListResponse>? =
        request?.let { repository.fetchUnpaidInvoices(it) }
}
