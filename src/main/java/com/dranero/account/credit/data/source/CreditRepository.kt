/*
 * Contract for fetching an account's balances and its credit statements, each call taking a URL,
 * account id and country.
 */
package com.dranero.account.credit.data.source

import com.dranero.account.credit.data.Result
import app.model.salesrep.AccountBalances
import app.model.credit.CreditStatementResponse

interface CreditRepository {

    suspend fun getCredit(url: String, accountId: String, country: String): Result<List<AccountBalances>>;

    suspend fun getStatements(url: String, accountId: String, country: String): Result<List<CreditStatementResponse>>;
}
