/*
 * Fetches an account's credit balances and statements through the credit service. Each request is
 * wrapped by call, so a thrown exception comes back as a Result.Error instead of leaving the
 * coroutine.
 */
package com.dranero.account.credit.data.source.remote.credit

import app.model.credit.CreditStatementResponse
import app.model.salesrep.AccountBalances
import com.dranero.account.credit.data.Result
import com.dranero.account.credit.data.source.CreditRepository

/** The credit repository over the credit service; a failed call becomes a [Result.Error]. */
class CreditRepositoryImpl(private val service: CreditService) : CreditRepository {

    override suspend fun getCredit(url: String, accountId: String, country: String): Result<List<AccountBalances>> =
        call { service.getCredit(url, accountId, country) }

    override suspend fun getStatements(url: String, accountId: String, country: String): Result<List<CreditStatementResponse>> =
        call { service.getStatements(url, accountId, country) }
}

/**
 * Any Exception, including Retrofit's HTTP errors, becomes Result.Error; a returned value becomes
 * Success.
 */
internal suspend fun <T> call(request: suspend () -> T): Result<T> = try {
    Result.Success(request())
} catch (e: Exception) {
    Result.Error(e)
}
