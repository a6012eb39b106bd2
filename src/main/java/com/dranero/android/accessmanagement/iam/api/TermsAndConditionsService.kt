package com.dranero.android.accessmanagement.iam.api

import com.dranero.android.accessmanagement.iam.bridge.IdentityAccessManagementTermsAndConditions
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface TermsAndConditionsService {
    /** When the terms last changed, and their version (read before sign-in, without a token). */
    @GET
    fun getTermsAndConditions(@Url url: String): Single<IdentityAccessManagementTermsAndConditions>
}
