package com.dranero.account.credit.data.source.remote.credit

import app.model.credit.CreditStatementResponse
import app.model.salesrep.AccountBalances
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The credit service: the account's credit balances and its monthly statements, each at the URL
 * of the credit configuration.
 */
interface CreditService {
    @GET
    suspend fun getCredit(
        @Url url: String,
        @Query("accountId") accountId: String,
        @Header("country") country: String
    ): List<AccountBalances>

    @GET
    suspend fun getStatements(
        @Url url: String,
        @Query("accountId") accountId: String,
        @Header("country") country: String
    ): List<CreditStatementResponse>
}
