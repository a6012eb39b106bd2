package com.dranero.android.accessmanagement.iam.api

import com.dranero.android.accessmanagement.iam.model.Account
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface AddPocUserStackService {
    /** The accounts linked to the signed-in user now (a point of contact just added among them). */
    @GET
    fun getUserAccounts(@Url url: String, @Header("country") countryCode: String): Single<List<Account>>
}
