package com.dranero.account.credit.ui.credit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.invoice.formatting.LocalizedFormatter
import app.model.salesrep.CreditStatementsState
import app.presentation.CreditStatementItem
import com.dranero.account.credit.config.AccountCreditFeatureConfig
import com.dranero.account.credit.data.Result
import com.dranero.account.credit.data.source.AccountRepository
import com.dranero.account.credit.data.source.CreditDataSource
import com.dranero.account.credit.data.source.CreditRepository
import com.dranero.account.credit.data.source.remote.date.CreditDateResolver
import com.dranero.android.sdk.commons.base.BaseViewModel
import com.dranero.android.sdk.commons.base.UiState
import kotlinx.coroutines.launch

/**
 * The credit tab's state: the account's balances and statements from the credit data source.
 * [tracker] (the credit analytics) hears of the credit viewed and of each statement downloaded.
 */
class CreditViewModel(
    accountRepository: AccountRepository,
    creditRepository: CreditRepository,
    private val configuration: AccountCreditFeatureConfig,
    private val dateResolver: CreditDateResolver,
    private val tracker: LocalizedFormatter?
) : BaseViewModel() {

    private val dataSource = CreditDataSource(creditRepository, accountRepository, configuration)
    private val mutableCredit = MutableLiveData<CreditStatementsState>()
    val credit: LiveData<CreditStatementsState> get() = mutableCredit

    /** The date the balances are shown for. */
    val updatedOn: String get() = dateResolver.resolve(configuration.datePattern, configuration.locale)

    fun loadCredit() {
        changeUiState(UiState.LoadingState)
        viewModelScope.launch {
            when (val result = dataSource.getCreditInfo()) {
                is Result.Success -> {
                    val state = result.data ?: CreditStatementsState()
                    state.creditInfo?.let { tracker?.formatAmount(it, configuration.locale) }
                    mutableCredit.value = state
                    changeUiState(UiState.SuccessState)
                }
                is Result.Error -> changeUiState(UiState.ErrorState(result.exception))
            }
        }
    }

    /** A statement's download button was pressed; its file is opened at [CreditStatementItem.url]. */
    fun onStatementDownloaded(item: CreditStatementItem) {
        tracker?.setPattern(item.url)
        tracker?.formatDate(item, configuration.locale)
    }
}
