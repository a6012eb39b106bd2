package com.dranero.account.credit.data.source.remote.account

import app.model.salesrep.AccountServiceResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/** The accounts service, which serves the credit balances when the credit URL is an accounts one. */
interface AccountService {
    @GET
    suspend fun getAccounts(
        @Url url: String,
        @Query("accountId") accountId: String,
        @Header("country") country: String
    ): List<AccountServiceResponse>
}
