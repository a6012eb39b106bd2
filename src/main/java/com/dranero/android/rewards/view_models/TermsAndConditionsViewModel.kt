/*
 * Fetches the terms and conditions document URL on an IO coroutine and posts it to documentUrl,
 * with null standing for any failure. The scope is owned by this view model and cancelled in
 * onCleared, so a pending request stops with it. A shared counting idling resource lets Espresso
 * tests wait while a request is in flight.
 */
package com.dranero.android.rewards.view_models

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.test.espresso.idling.CountingIdlingResource
import com.dranero.android.rewards.api.GetTermsAndConditionsResponse
import com.dranero.android.rewards.api.RewardsService
import com.dranero.android.rewards.api.RewardsServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.Response

class TermsAndConditionsViewModel : ViewModel() {

    val documentUrl = MutableLiveData<String>()
    /**
     * The scope is cancelled when this view model is cleared.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    companion object {
        val idlingResource = CountingIdlingResource("TermsAndConditionsViewModel")
    }

    fun getTermsAndConditions(service:RewardsService = RewardsServiceFactory.createService(RewardsService::class.java)) {
        // The decrement in finally keeps the count balanced even on an exception or cancellation.
        idlingResource.increment()
        scope.launch {
            try {
                val response = service.getTermsAndConditions()
                handleResponse(response)
            } catch (e: Exception) {
                // A thrown exception is reported the same way as a non-2xx code, so observers only
                // need to check for null.
                documentUrl.postValue(null)
            } finally {
                idlingResource.decrement()
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun handleResponse(response:Response<GetTermsAndConditionsResponse>){
        if(response.code() !in 200..299){
            documentUrl.postValue(null)
        }else{
            // A 2xx response with no body also posts null.
            documentUrl.postValue(response.body()?.documentURL)
        }
    }

}
