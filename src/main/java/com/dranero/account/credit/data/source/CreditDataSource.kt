/*
 * Builds a CreditStatementsState for the configured account by fetching balance info from either
 * the accounts service or the credit service, then optionally its statements. Each fetch passes
 * the configured URL, account id and locale country to a repository. The private helpers map a
 * successful list through a locale-aware converter, or pass the error's exception on.
 * getCreditInfo is the public entry and chains them, returning the first error it meets instead of
 * a state.
 */
package com.dranero.account.credit.data.source

import com.dranero.account.credit.config.AccountCreditFeatureConfig
import com.dranero.account.credit.data.Result
import app.model.salesrep.AccountServiceResponse
import app.model.salesrep.AccountBalances
import app.model.salesrep.CreditStatementsState
import app.model.credit.CreditStatementResponse
import com.dranero.account.credit.data.isSuccess
import app.presentation.AccountInfoItem
import app.presentation.CreditStatementItem
import app.util.emptyAccountInfo
import app.util.fromAccountInfoView
import app.util.fromCreditInfoView
import app.util.fromCreditStatementItemView

class CreditDataSource(private val creditRepository: CreditRepository,
private val accountRepository: AccountRepository,
private val creditConfiguration: AccountCreditFeatureConfig)
{

    /**
     * A successful call with null data gives Success(null), which leaves creditInfo at its default
     * in getCreditInfo.
     */
    private suspend fun getAccountResponse(): Result<AccountInfoItem> {
        val response = accountRepository.getAccounts(
            creditConfiguration.creditUrl,
            creditConfiguration.accountId,
            creditConfiguration.locale.country
        )
        if (response.isSuccess()) {
            (response as Result.Success<List<AccountServiceResponse>>).data?.let {
                return Result.Success(it.fromAccountInfoView(creditConfiguration.locale))
            }
            return Result.Success(null)
        }
        return Result.Error((response as Result.Error).exception)
    }

    suspend fun getCreditInfo(): Result<CreditStatementsState> {
        // The state starts from defaults, and each field is overwritten only when its call returns
        // non-null data.
        val creditInfoState = CreditStatementsState()
        // An accounts endpoint serves the credit info through the accounts service
        val infoResponse = if (creditConfiguration.creditUrl.contains("accounts")) {
            getAccountResponse()
        } else {
            getCreditResponse()
        }
        // A failed info call returns here, so statements are never requested after it.
        if (infoResponse is Result.Error) {
            return infoResponse
        }
        (infoResponse as Result.Success<AccountInfoItem>).data?.let {
            creditInfoState.creditInfo = it
        }
        // Statements are fetched only when the configuration enables them; otherwise the state
        // carries only the credit info.
        if (creditConfiguration.isStatementEnabled) {
            val statementResponse = getCreditStatement()
            // A statement failure discards the credit info already fetched and returns just the
            // error.
            if (statementResponse is Result.Error) {
                return statementResponse
            }
            (statementResponse as Result.Success<List<CreditStatementItem>>).data?.let {
                creditInfoState.statements = it
            }
        }
        return Result.Success(creditInfoState)
    }

    /**
     * Unlike the accounts path, an empty balances list still yields an info item, built by
     * emptyAccountInfo; only null data gives Success(null).
     */
    private suspend fun getCreditResponse(): Result<AccountInfoItem> {
        val response = creditRepository.getCredit(
            creditConfiguration.creditUrl,
            creditConfiguration.accountId,
            creditConfiguration.locale.country
        )
        if (response.isSuccess()) {
            val success = response as Result.Success<List<AccountBalances>>
            success.data?.let {
                return if (success.data?.isEmpty()!!) {
                    Result.Success(emptyAccountInfo(creditConfiguration.locale))
                } else {
                    Result.Success(it.fromCreditInfoView(creditConfiguration.locale))
                }
            }
            return Result.Success(null)
        }
        return Result.Error((response as Result.Error).exception)
    }

    /**
     * Uses statementUrl rather than creditUrl, with the same account id and country as the info
     * call.
     */
    private suspend fun getCreditStatement(): Result<List<CreditStatementItem>> {
        val response = creditRepository.getStatements(
            creditConfiguration.statementUrl,
            creditConfiguration.accountId,
            creditConfiguration.locale.country
        )
        if (response.isSuccess()) {
            (response as Result.Success<List<CreditStatementResponse>>).data?.let {
                return Result.Success(it.fromCreditStatementItemView(creditConfiguration.locale))
            }
            return Result.Success(null)
        }
        return Result.Error((response as Result.Error).exception)
    }
}
