/*
 * Passes a PopularBankHtmlRequest's URL and tokens to PaymentRepository.fetchBankHtml.
 */
package feature.account.modules.payment.domain.usecase

import com.dranero.account.commons.domain.core.UseCase
import com.dranero.account.payment.data.remote.model.PaymentToken
import feature.account.modules.payment.data.repository.PaymentRepository
import io.reactivex.rxjava3.core.Single
import org.koin.core.component.inject

/** Fetches the bank's payment page by posting the payment tokens to its URL. */
class ExternalPaymentUseCase : UseCase<ExternalPaymentUseCase.PopularBankHtmlRequest, String, String>() {

    /**
     * Koin resolves this lazily on first access; the other payment use cases take the repository
     * in their constructor instead.
     */
    private val repository: PaymentRepository by inject()

    data class PopularBankHtmlRequest(val url: String, val tokens: List<PaymentToken>)

    /**
     * A null request yields null and makes no call.
     */
    override fun execute(request: PopularBankHtmlRequest?): Single<String>? =
        request?.let { repository.fetchBankHtml(it.url, it.tokens) }
}
