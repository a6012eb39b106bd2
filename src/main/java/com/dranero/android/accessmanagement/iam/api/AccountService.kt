/*
 * Retrofit call for the signed-in user's accounts. Each call passes the full URL and the country
 * header.
 */
package com.dranero.android.accessmanagement.iam.api

import com.dranero.android.accessmanagement.iam.model.Account
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface AccountService {
    /** The signed-in user's accounts, with their names. */
    @GET
    fun getAccountsName(@Url url: String, @Header("country") countryCode: String): Single<List<Account>>
}
