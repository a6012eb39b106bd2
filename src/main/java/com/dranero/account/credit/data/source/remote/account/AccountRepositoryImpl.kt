package com.dranero.account.credit.data.source.remote.account

import app.model.salesrep.AccountServiceResponse
import com.dranero.account.credit.data.Result
import com.dranero.account.credit.data.source.AccountRepository
import com.dranero.account.credit.data.source.remote.credit.call

/** The account repository over the accounts service; a failed call becomes a [Result.Error]. */
class AccountRepositoryImpl(private val service: AccountService) : AccountRepository {

    override suspend fun getAccounts(url: String, accountId: String, country: String): Result<List<AccountServiceResponse>> =
        call { service.getAccounts(url, accountId, country) }
}
