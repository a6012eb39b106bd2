/*
 * Exposes the repository's invoice export as a UseCase.
 */
package app.invoice.usecase

import com.dranero.account.commons.domain.core.UseCase
import com.dranero.account.invoice.data.remote.model.exportInvoice.ExportInvoiceRequest
import com.dranero.account.invoice.domain.data.ExportInvoiceFile
import app.invoice.repository.InvoiceRepository
import io.reactivex.rxjava3.core.Single

class ExportInvoiceUseCase(private val repository: InvoiceRepository) :
    UseCase<ExportInvoiceRequest, ExportInvoiceFile, ExportInvoiceFile>() {

    /**
     * A null request returns null instead of a Single, so callers must handle having no stream and
     * must not subscribe blindly.
     */
    public override fun execute(request: ExportInvoiceRequest?): Single<ExportInvoiceFile>? {
        return request?.let { repository.exportInvoice(it) }
    }
}
