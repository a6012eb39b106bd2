/*
 * Exposes the repository's Pix-code fetch as a use case that accepts a nullable request.
 */
package app.pix.domain.usecase

import app.pix.domain.repository.InstantPaymentRepository
import app.pix.model.PixCodeRequest
import app.pix.model.PixCodeResponse
import com.dranero.account.commons.domain.core.UseCase
import io.reactivex.rxjava3.core.Single

class PixUseCase(private val instantPaymentRepository: InstantPaymentRepository) : UseCase<PixCodeRequest?, PixCodeResponse, PixCodeResponse>() {
    override fun execute(params: PixCodeRequest?) : Single<PixCodeResponse>? {
        // A null request returns a null Single instead of a failing one, so callers must handle a
        // null result.
        return params?.let {
            instantPaymentRepository.fetchPixCode(paymentRequest = params)
        }
    }
}
