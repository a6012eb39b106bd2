/*
 * Exposes the repository's payment list fetch as a UseCase, with its results typed as Payment
 * models.
 */
package app.invoice.usecase

import com.dranero.account.commons.domain.core.UseCase
import com.dranero.account.invoice.data.remote.model.PaymentsRequest
import com.dranero.account.payment.data.remote.model.Payment
import app.invoice.repository.InvoiceRepository
import io.reactivex.rxjava3.core.Single

class GetPaymentsUseCase(private val repository: InvoiceRepository) :
    UseCase<PaymentsRequest, List<Payment>, List<Payment>>() {

    /**
     * A null request skips the repository and returns null rather than an empty list.
     */
    public override fun execute(request: PaymentsRequest?): Single<List<Payment>>? {
        return request?.let { repository.fetchPayments(it) }
    }
}
