/*
 * Fetches a Pix code by passing the request to InstantPaymentService. The URL comes from
 * PaymentFeatureConfiguration through isEndpointPix, and the service's Single is returned
 * unchanged.
 */
package app.pix.data

import app.payment.format.isEndpointPix
import app.pix.domain.repository.InstantPaymentRepository
import app.pix.model.PixCodeRequest
import app.pix.model.PixCodeResponse
import com.dranero.account.instantpayment.data.remote.service.InstantPaymentService
import io.reactivex.rxjava3.core.Single
import payment.feature.PaymentFeatureConfiguration

class InstantPaymentRepositoryImpl(private val service: InstantPaymentService, private val configuration: PaymentFeatureConfiguration) : InstantPaymentRepository {

    override fun fetchPixCode(paymentRequest: PixCodeRequest): Single<PixCodeResponse> {
        // The result of isEndpointPix is used directly as the URL. It is read on each call rather
        // than stored at construction.
        return service.retrievePixCodeFromApi(url = configuration.isEndpointPix(), request = paymentRequest)
    }
}
