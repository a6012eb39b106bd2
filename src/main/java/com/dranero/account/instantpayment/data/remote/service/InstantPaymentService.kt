/*
 * Declares a Retrofit POST to a URL supplied by the caller, sending a Pix code request and
 * emitting a single response.
 */
package com.dranero.account.instantpayment.data.remote.service

import app.pix.model.PixCodeRequest
import app.pix.model.PixCodeResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface InstantPaymentService {

    @POST
    fun retrievePixCodeFromApi(@Url url: String, @Body request: PixCodeRequest): Single<PixCodeResponse>
}
