/*
 * Sends one sync request for the activity and publishes the outcome through two LiveData fields.
 * error carries any failure, and syncFinished turns true once the request ends, whether it
 * succeeded or not. The request runs on the IO scheduler, and its subscription is kept so that
 * onCleared can dispose of it if the view model goes away first.
 */
package com.dranero.android.accessmanagement.iam.ui.b2cMagentoSync

import androidx.lifecycle.MutableLiveData
import com.dranero.android.accessmanagement.iam.api.B2CMagentoSyncService
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.sdk.commons.base.BaseViewModel
import com.dranero.android.sdk.log.SDKLogs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class B2CMagentoSyncViewModel : BaseViewModel() {

    private var disposable: Disposable? = null

    private val service: B2CMagentoSyncService by lazy { serviceInjector() }
    val syncFinished = MutableLiveData(false)
    val error = MutableLiveData<java.lang.Exception?>(null)

    /**
     * Joins the configured endpoint and the id with exactly one slash. A base of "a/sync" or
     * "a/sync/" with id "42" both give "a/sync/42", and a missing endpoint gives just "42".
     */
    private fun getSyncUrl(b2cId: String): String {
        val baseUrl = IdentityAccessManagement.getInstance().endpoints.oAuthB2CMagentoSyncEndpoint ?: ""
        val enforceSeparator = if (baseUrl.isNotEmpty() && !baseUrl.endsWith("/")) "/" else ""
        return "$baseUrl$enforceSeparator$b2cId"
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    /**
     * Runs once per view model: a recreated activity that gets the same view model back does not
     * send the request again.
     */
    fun sync(accounts: String, b2cId: String) {
        if (disposable != null) return
        disposable = service.syncB2CAndMagento(
            url = getSyncUrl(b2cId = b2cId),
            countryCode = IdentityAccessManagement.getInstance().configs.country,
            body = B2CMagentoSyncService.Model.SyncBody(
                accounts = B2CMagentoSyncService.Model.Accounts(extensionAccountIds = accounts)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Any 2xx code counts as success. Other codes are logged and posted as an error,
                // yet syncFinished is still set, so the screen closes in both cases.
                if (it.code() in 200..299) {
                    syncFinished.postValue(true)
                } else {
                    SDKLogs.f("B2CMagentoSyncViewModel", Exception(it.message()))
                    error.postValue(Exception(it.message()))
                    syncFinished.postValue(true)
                }
            }, {
                // Errors thrown by the call end the same way as bad status codes: they are logged,
                // posted as an error, and then marked finished, with a fixed message used when the
                // throwable has none.
                val errorMessage = it.localizedMessage ?: "Null Error"
                SDKLogs.e("B2CMagentoSyncViewModel", errorMessage, it)
                error.postValue(Exception(it))
                syncFinished.postValue(true)
            })
    }
}
