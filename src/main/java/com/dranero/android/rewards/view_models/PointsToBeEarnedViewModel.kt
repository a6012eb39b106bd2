/*
 * Fetches the points to be earned for a list of SKUs on a background coroutine and publishes the
 * result through pointsToBeEarned. getPointsToBeEarned calls the service and passes the response
 * to handleResponse, which posts either the list or null. A shared counting idling resource tracks
 * requests in flight so Espresso tests can wait for them. findPointsBySku picks one entry out of a
 * fetched list.
 */
package com.dranero.android.rewards.view_models

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.test.espresso.idling.CountingIdlingResource
import com.dranero.android.rewards.api.RewardsService
import com.dranero.android.rewards.api.RewardsServiceFactory
import com.dranero.android.rewards.models.PointsToBeEarned
import com.dranero.android.sdk.log.SDKLogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class PointsToBeEarnedViewModel(private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)) : ViewModel() {

    companion object {
        /**
         * Lives in the companion, so it counts requests from every instance together.
         */
        val idlingResource = CountingIdlingResource("PointsToBeEarnedViewModel")
    }

    val pointsToBeEarned = MutableLiveData<List<PointsToBeEarned>>()

    @VisibleForTesting
    fun findPointsBySku(sku: String, pointsList: List<PointsToBeEarned>?): PointsToBeEarned? {
        // A null or empty list, or a list with no matching SKU, gives null instead of throwing.
        if (pointsList.isNullOrEmpty()) return null
        return try {
            pointsList.first { item -> item.sku == sku }
        } catch (e: NoSuchElementException) {
            null
        }
    }

    fun getPointsToBeEarned(
        skuList: List<String>,
        service: RewardsService = RewardsServiceFactory.createService(RewardsService::class.java)
    ) {
        // Incremented before launching and decremented in finally, so each request stays balanced
        // even when the call throws.
        idlingResource.increment()
        scope.launch {
            try {
                val response = service.getPointsToBeEarned(skuList = skuList)
                handleResponse(response)
            } catch (e: Exception) {
                // On an exception the LiveData is left unchanged and only a log line is written.
                SDKLogs.instance.verbose("PointsToBeEarnedViewModel - Exception on getting points to be earned: ${e.message}")
            } finally {
                idlingResource.decrement()
            }
        }
    }

    @VisibleForTesting
    fun handleResponse(response: Response<List<PointsToBeEarned>>) {
        // postValue is used because this runs on the IO thread; for example a 404 posts null,
        // while a 204 posts whatever body() returns, possibly null.
        if (response.code() !in 200..299) {
            pointsToBeEarned.postValue(null)
        } else {
            pointsToBeEarned.postValue(response.body())
        }
    }

}
