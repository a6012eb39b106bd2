package com.dranero.account.credit.data.source

import com.dranero.account.credit.data.Result
import com.dranero.account.credit.data.account.CreditServiceResponse
import com.dranero.account.credit.data.credit.CreditStatementResponse

interface CreditRepository {

    /**
     * The URL comes from the caller's configuration. Statements use their own URL, separate from
     * the credit info URL.
     */
    suspend fun getCredit(url: String, accountId: String, country: String): Result<List<CreditServiceResponse>>;

    suspend fun getStatements(url: String, accountId: String, country: String): Result<List<CreditStatementResponse>>;
}
