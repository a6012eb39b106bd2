/*
 * Exposes the repository's single-invoice detail fetch as a UseCase.
 */
package app.invoice.usecase

import com.dranero.account.commons.domain.core.UseCase
import com.dranero.account.invoice.data.remote.model.InvoiceDetailRequest
import com.dranero.account.invoice.data.remote.model.InvoiceDetailResponse
import com.dranero.account.invoice.domain.data.Invoice
import app.invoice.repository.InvoiceRepository
import io.reactivex.rxjava3.core.Single

class GetInvoiceUseCase(private val repository: InvoiceRepository) :
    UseCase<InvoiceDetailRequest, InvoiceDetailResponse, Invoice>() {

    /**
     * Returns the detail response even though the declared result type is Invoice, and a null
     * request yields null.
     */
    public override fun execute(request: InvoiceDetailRequest?): Single<InvoiceDetailResponse>? {
        return request?.let { repository.fetchInvoice(it) }
    }
}
