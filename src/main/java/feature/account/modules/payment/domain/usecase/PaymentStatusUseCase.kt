/*
 * Forwards a PaymentStatusRequest to PaymentRepository.updateTransactionStatus and emits the reply
 * text.
 */
package feature.account.modules.payment.domain.usecase

import com.dranero.account.commons.domain.core.UseCase
import com.dranero.account.payment.data.remote.model.PaymentStatusRequest
import feature.account.modules.payment.data.repository.PaymentRepository
import io.reactivex.rxjava3.core.Single

/** Reports the outcome of an external payment of one invoice. */
class PaymentStatusUseCase(private val repository: PaymentRepository) :
    UseCase<PaymentStatusRequest, String, String>() {
    /**
     * A null request gives null, and no call is made.
     */
    override fun execute(request: PaymentStatusRequest?): Single<String>? =
        request?.let { repository.updateTransactionStatus(it) }
}
