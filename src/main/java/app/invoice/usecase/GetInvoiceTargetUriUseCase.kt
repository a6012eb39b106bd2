/*
 * Exposes the repository's target URI lookup for an invoice as a UseCase.
 */
package app.invoice.usecase

import com.dranero.account.commons.domain.core.UseCase
import com.dranero.account.invoice.data.remote.model.targeturi.InvoiceTargetUriRequest
import com.dranero.account.invoice.domain.data.InvoiceTargetUri
import app.invoice.repository.InvoiceRepository
import io.reactivex.rxjava3.core.Single

class GetInvoiceTargetUriUseCase(private val repository: InvoiceRepository) :
    UseCase<InvoiceTargetUriRequest, InvoiceTargetUri, InvoiceTargetUri>() {

    /**
     * With a null request no call is made and the result is null, not an empty or failing Single.
     */
    public override fun execute(request: InvoiceTargetUriRequest?): Single<InvoiceTargetUri>? {
        return request?.let { repository.fetchInvoiceTargetUri(it) }
    }
}
