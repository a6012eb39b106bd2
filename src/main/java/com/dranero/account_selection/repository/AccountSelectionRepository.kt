/*
 * Reads one account by customer id with Retrofit and RxJava. The service is built lazily from the
 * registered AccountSelection module's settings. The request URL joins the module's accounts
 * endpoint with the id. The call runs on the IO scheduler, and its result comes back on the main
 * thread. AccountSelection must be registered before the first load, since getInstance throws
 * otherwise.
 */
package com.dranero.account_selection.repository

import com.dranero.account_selection.core.AccountSelection
import com.dranero.account_selection.data.model.AccountResponse2
import com.dranero.account_selection.listener.LoadingListener
import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/** Reads one account from the account-selection service (with the signed-in session's token). */
class AccountSelectionRepository private constructor() {

    /**
     * Each call passes the full URL, and the module's country goes in the country header.
     */
    interface AccountSelectionService {
        @GET
        fun getAccount(@Url url: String, @Header("country") country: String): Single<AccountResponse2>
    }

    /**
     * The service is built on first use, so networkLogsEnabled is read once; registering a new
     * module later doesn't change this service's logging.
     */
    private val service: AccountSelectionService by lazy {
        val module = AccountSelection.getInstance()
        ServiceFactory.getRetrofit(
            ServiceFactoryParameters(
                interceptors = if (module.networkLogsEnabled) setOf(ServiceFactory.loggingInterceptor) else emptySet()
            )
        ).create(AccountSelectionService::class.java)
    }

    /** Loads the account on a background thread; the loading listener and callbacks run on the main thread. */
    fun loadAccount(
        custId: String,
        loadingListener: LoadingListener?,
        onSuccess: (AccountResponse2) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val module = AccountSelection.getInstance()
        // Trailing slashes are trimmed before one slash is added: endpoint "x/accounts/" with id
        // "42" gives "x/accounts/42", and a null endpoint gives "/42".
        val url = module.endpoints.accounts.orEmpty().trimEnd('/') + "/" + custId
        // onStart runs on the caller's thread, before the request is subscribed.
        loadingListener?.onStart()
        service.getAccount(url, module.country)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // onFinish comes first on both paths, so loading has ended before the host's
                // callback runs.
                loadingListener?.onFinish()
                onSuccess(it)
            }, {
                loadingListener?.onFinish()
                onError(it)
            })
    }

    companion object {
        private val repository by lazy { AccountSelectionRepository() }

        @JvmStatic
        fun getInstance(): AccountSelectionRepository = repository
    }
}
