/*
 * Wires the credit screen's dependencies in order. createRetrofit builds the HTTP client, the
 * service functions turn it into API interfaces, the repository functions wrap those services, and
 * createCreditViewModel combines both repositories with the feature config. No function keeps
 * state, so callers decide which objects to share.
 */
package app.accountmodule.credit

import com.dranero.account.credit.data.source.AccountRepository
import com.dranero.account.credit.data.source.CreditRepository
import com.dranero.account.credit.data.source.remote.account.AccountRepositoryImpl
import com.dranero.account.credit.data.source.remote.account.AccountService
import com.dranero.account.credit.data.source.remote.credit.CreditRepositoryImpl
import com.dranero.account.credit.data.source.remote.credit.CreditService
import com.dranero.account.credit.data.source.remote.date.CreditDateResolver
import com.dranero.account.credit.ui.credit.CreditViewModel
import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.account.credit.config.AccountCreditFeatureConfig
import app.invoice.formatting.LocalizedFormatter
import okhttp3.Interceptor
import retrofit2.Retrofit
import java.net.URL

/**
 * Retrofit generates the CreditService implementation from the interface's annotations.
 * createAccountService does the same for AccountService, and both can use one Retrofit instance.
 */
fun createCreditService(
    retrofit: Retrofit
): CreditService = retrofit.create(CreditService::class.java)

fun createAccountService(
    retrofit: Retrofit
): AccountService = retrofit.create(AccountService::class.java)

fun createCreditRepository(
    service: CreditService
): CreditRepository = CreditRepositoryImpl(service)

fun createAccountRepository(
    service: AccountService
): AccountRepository = AccountRepositoryImpl(service)

/**
 * A new CreditDateResolver is created for each view model, and a null localizedFormatter is passed
 * through unchanged.
 */
fun createCreditViewModel(
    accountRepository: AccountRepository,
    creditRepository: CreditRepository,
    accountCreditFeatureConfiguration: AccountCreditFeatureConfig,
    localizedFormatter: LocalizedFormatter?
) = CreditViewModel(
    accountRepository,
    creditRepository,
    accountCreditFeatureConfiguration,
    CreditDateResolver(),
    localizedFormatter
)

/**
 * The timeouts are fixed here, with connect and read at 60 and write at 30. Only the URL and the
 * interceptors vary by caller.
 */
fun createRetrofit(
    baseUrl: URL,
    httpInterceptors: Set<Interceptor>,
    networkInterceptors: Set<Interceptor>
): Retrofit = ServiceFactory.getRetrofit(
    ServiceFactoryParameters(
        baseUrl = baseUrl,
        httpInterceptors = httpInterceptors,
        networkInterceptors = networkInterceptors,
        connectTimeout = 60L,
        readTimeout = 60L,
        writeTimeout = 30L
    )
)
