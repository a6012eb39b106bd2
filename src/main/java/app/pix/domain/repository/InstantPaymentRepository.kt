/*
 * Contract for fetching a Pix code for a request, delivered as an RxJava Single.
 */
package app.pix.domain.repository

import app.pix.model.PixCodeRequest
import app.pix.model.PixCodeResponse
import io.reactivex.rxjava3.core.Single

interface InstantPaymentRepository {
    fun fetchPixCode(paymentRequest: PixCodeRequest): Single<PixCodeResponse>
}
