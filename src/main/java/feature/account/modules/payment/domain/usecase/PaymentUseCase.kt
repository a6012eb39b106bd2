/*
 * Forwards a DownloadFileRequest to PaymentRepository.fetchFiles, which reshapes it into request
 * parameters, and emits the returned file list.
 */
package feature.account.modules.payment.domain.usecase

import com.dranero.account.commons.domain.core.UseCase
import com.dranero.account.payment.data.remote.model.DownloadFileRequest
import com.dranero.account.payment.data.remote.model.InvoiceFile
import feature.account.modules.payment.data.repository.PaymentRepository
import io.reactivex.rxjava3.core.Single

/** Asks for the files (a bank slip, for instance) of one invoice. */
class PaymentUseCase(private val repository: PaymentRepository) :
    UseCase<DownloadFileRequest, List<InvoiceFile>, List<InvoiceFile>>() {
    /**
     * A null request yields null rather than a Single.
     */
    override fun execute(request: DownloadFileRequest?): Single<List<InvoiceFile>>? =
        request?.let { repository.fetchFiles(it) }
}
