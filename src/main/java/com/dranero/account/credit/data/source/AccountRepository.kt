/*
 * Contract for loading account service responses for one account and country from a given URL.
 */
package com.dranero.account.credit.data.source

import com.dranero.account.credit.data.Result
import app.model.salesrep.AccountServiceResponse

interface AccountRepository {

    suspend fun getAccounts(url: String, accountId: String, country: String): Result<List<AccountServiceResponse>>
}
