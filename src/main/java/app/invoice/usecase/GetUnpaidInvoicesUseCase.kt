/*
 * Exposes the repository's unpaid invoice fetch for an account status request as a UseCase.
 */
package app.invoice.usecase

import com.dranero.account.commons.domain.core.UseCase
import com.dranero.account.invoice.data.remote.model.AccountStatusRequest
import com.dranero.account.invoice.data.remote.model.InvoiceListResponse
import com.dranero.account.invoice.domain.data.InvoiceUnpaid
import app.invoice.repository.InvoiceRepository
import io.reactivex.rxjava3.core.Single

class GetUnpaidInvoicesUseCase(private val repository: InvoiceRepository) :
    UseCase<AccountStatusRequest, InvoiceListResponse, List<InvoiceUnpaid>>() {

    /**
     * Returns the list response as is, while the declared result is List<InvoiceUnpaid>, and
     * returns null for a null request.
     */
    public override fun execute(request: AccountStatusRequest?): Single<InvoiceListResponse>? {
        return request?.let { repository.fetchUnpaidInvoices(it) }
    }
}
