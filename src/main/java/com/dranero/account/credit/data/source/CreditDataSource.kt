package com.dranero.account.credit.data.source

import com.dranero.account.credit.config.AccountCreditFeatureConfig
import com.dranero.account.credit.data.Result
import com.dranero.account.credit.data.account.AccountServiceResponse
import com.dranero.account.credit.data.account.CreditServiceResponse
import app.model.salesrep.CreditStatementsState
import com.dranero.account.credit.data.credit.CreditStatementResponse
import com.dranero.account.credit.data.isSuccess
import com.dranero.account.credit.mapper.emptyAccountInfo
import com.dranero.account.credit.mapper.mapAccountBalances
import com.dranero.account.credit.mapper.mapAccountInfo
import com.dranero.account.credit.mapper.mapCreditStatements
import com.dranero.account.credit.model.CreditInfoView
import com.dranero.account.credit.model.CreditStatementItemView

/**
 * Builds the credit screen state from the configured endpoints. Every request sends the configured
 * account id and the locale's country.
 */
class CreditDataSource(private val creditRepository: CreditRepository,
private val accountRepository: AccountRepository,
private val creditConfiguration: AccountCreditFeatureConfig)
{

    /**
     * Maps the accounts service reply into the same view type as the credit path, so getCreditInfo
     * handles both sources alike.
     */
    private suspend fun getAccountResponse(): Result<CreditInfoView> {
        val response = accountRepository.getAccounts(
            creditConfiguration.creditUrl,
            creditConfiguration.accountId,
            creditConfiguration.locale.country
        )
        if (response.isSuccess()) {
            (response as Result.Success<List<AccountServiceResponse>>).data?.let {
                return Result.Success(mapAccountInfo(it, creditConfiguration.locale))
            }
        }
        return Result.Error((response as Result.Error).exception)
    }

    /**
     * Info is fetched first, and statements only when enabled. The first error returned ends the
     * call with that error. A null payload leaves the matching state field at its default.
     */
    suspend fun getCreditInfo(): Result<CreditStatementsState> {
        val creditInfoState = CreditStatementsState()
        // An accounts endpoint serves the credit info through the accounts service
        val infoResponse = if (creditConfiguration.creditUrl.contains("accounts")) {
            getAccountResponse()
        } else {
            getCreditResponse()
        }
        if (infoResponse is Result.Error) {
            return infoResponse
        }
        (infoResponse as Result.Success<CreditInfoView>).data?.let {
            creditInfoState.creditInfo = it
        }
        if (creditConfiguration.isStatementEnabled) {
            val statementResponse = getCreditStatement()
            // A statement failure discards the info already fetched and fails the whole result.
            if (statementResponse is Result.Error) {
                return statementResponse
            }
            (statementResponse as Result.Success<List<CreditStatementItemView>>).data?.let {
                creditInfoState.statements = it
            }
        }
        return Result.Success(creditInfoState)
    }

    private suspend fun getCreditResponse(): Result<CreditInfoView> {
        val response = creditRepository.getCredit(
            creditConfiguration.creditUrl,
            creditConfiguration.accountId,
            creditConfiguration.locale.country
        )
        if (response.isSuccess()) {
            val success = response as Result.Success<List<CreditServiceResponse>>
            success.data?.let {
                // An empty list gives a placeholder info view for the locale rather than mapped
                // balances.
                return if (success.data?.isEmpty()!!) {
                    Result.Success(emptyAccountInfo(creditConfiguration.locale))
                } else {
                    Result.Success(mapAccountBalances(it, creditConfiguration.locale))
                }
            }
        }
        return Result.Error((response as Result.Error).exception)
    }

    private suspend fun getCreditStatement(): Result<List<CreditStatementItemView>> {
        val response = creditRepository.getStatements(
            creditConfiguration.statementUrl,
            creditConfiguration.accountId,
            creditConfiguration.locale.country
        )
        if (response.isSuccess()) {
            (response as Result.Success<List<CreditStatementResponse>>).data?.let {
                return Result.Success(mapCreditStatements(it, creditConfiguration.locale))
            }
        }
        return Result.Error((response as Result.Error).exception)
    }
}
