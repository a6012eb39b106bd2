/*
 * Exposes the repository's pay-all status lookup as a UseCase.
 */
package app.invoice.usecase

import com.dranero.account.commons.domain.core.UseCase
import com.dranero.account.invoice.data.remote.model.payallstatus.InvoicePayAllStatusRequest
import com.dranero.account.invoice.domain.data.InvoicePayAllStatus
import app.invoice.repository.InvoiceRepository
import io.reactivex.rxjava3.core.Single

class GetPayAllStatusUseCase(private val repository: InvoiceRepository) :
    UseCase<InvoicePayAllStatusRequest, InvoicePayAllStatus, InvoicePayAllStatus>() {

    /**
     * The repository already returns the domain InvoicePayAllStatus, and a null request gives null
     * with no call made.
     */
    public override fun execute(request: InvoicePayAllStatusRequest?): Single<InvoicePayAllStatus>? {
        return request?.let { repository.fetchPayAllStatus(it) }
    }
}
