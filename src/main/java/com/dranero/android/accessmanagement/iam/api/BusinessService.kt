/*
 * Declares the business registration and tax-id validation endpoints, both sent to a
 * caller-supplied URL with a country header, plus their request body models. create() takes the
 * service from the authenticated client in RetrofitConfig.
 */
package com.dranero.android.accessmanagement.iam.api

import com.dranero.android.accessmanagement.iam.model.response.ValidateResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface BusinessService {
    /**
     * Emits the full Response, so callers must check the status code; the Void body is never
     * parsed.
     */
    @POST
    fun registerBusiness(
        @Url url: String,
        @Header(value = "country") countryCode: String,
        @Body body: Model.BusinessRequest
    ): Single<Response<Void>>

    @GET
    suspend fun validate(
        @Url url: String,
        @Header(value = "country") countryCode: String,
        @Query("taxId") taxId: String
    ): ValidateResponse

    companion object {
        fun create(): BusinessService = RetrofitConfig.businessApi()
    }

    object Model {
        data class BusinessRequest(
            var name: String = "",
            var taxId: String = "",
            var segment: String = "",
            var businessAddress: BusinessAddressRequest,
            var user: UserRequest,
            var termsAndConditions: String? = null
        )

        data class BusinessAddressRequest(
            var addressLine1: String = "",
            var addressLine2: String = "",
            var city: String = "",
            var state: String = "",
            var zipcode: String = ""
        )

        data class UserRequest(
            var firstName: String?,
            var lastName: String?,
            var email: String?,
            var phone: String?,
        )
    }
}
