/*
 * Loads one kind of recommendation and publishes the result through LiveData. A subclass supplies
 * the URL, headers, params and type. getRecommendations skips the request when the params match
 * the last ones and data is already present. Otherwise startRequest runs the repository call on
 * the scheduler and delivers it on the main thread to handleResponse or handleServiceError, which
 * set data and status. A shared idling counter goes up once per started request and down once when
 * that request is handled or disposed.
 */
package com.dranero.android.beerrecommender.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.test.espresso.idling.CountingIdlingResource

import com.dranero.android.beerrecommender.api.RecommenderMapper
import com.dranero.android.beerrecommender.api.RecommenderService
import com.dranero.android.beerrecommender.core.PerformanceTrace
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.enums.RequestStatus
import com.dranero.android.beerrecommender.extensions.convertToCustomEvent
import com.dranero.android.beerrecommender.model.Recommendation
import com.dranero.android.beerrecommender.repository.RecommenderRepository
import com.dranero.android.beerrecommender.utils.RecommenderLog
import com.dranero.android.sdk.log.SDKLogs
import com.dranero.android.sdk.network.ServiceFactory
import com.newrelic.agent.android.NewRelic

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.Date

import kotlin.properties.Delegates

import org.koin.java.KoinJavaComponent

abstract class RecommenderViewModel(private val repository: RecommenderRepository) : ViewModel() {

    /**
     * This scheduler can be swapped before getRecommendations runs, for example in tests. Results
     * still arrive on the main thread, where LiveData's value setter must be called.
     */
    var scheduler: Scheduler = Schedulers.io()
    private val mapper: RecommenderMapper by KoinJavaComponent.inject(RecommenderMapper::class.java)
    private var disposable: Disposable? = null
    private var lastParams: Map<String, String> = hashMapOf()

    val getDisposable: Disposable?
        get() = disposable

    val getLastParams: Map<String, String>
        get() = lastParams

    abstract val headers: Map<String, String>
    abstract val params: Map<String, String>
    abstract val url: String
    val status: MutableLiveData<RequestStatus> = MutableLiveData()
    /**
     * Reading this before startRequest has set it throws, and the handlers only run after it is
     * set.
     */
    private var startTimeOfRequest: Long by Delegates.notNull()

    abstract val recommendationType: RecommenderType

    init {
        // The handler is process-wide, so constructing any instance replaces whatever Rx error
        // handler was installed before.
        RxJavaPlugins.setErrorHandler { throwable ->
            SDKLogs.instance.error("Error RxJavaPlugings", throwable)
        }
    }

    val data by lazy { MutableLiveData<Recommendation?>() }

    private fun getRecommendationsFromResponse(response: RecommenderService.Model.RecommendationResponse): Recommendation? =
        mapper.convertResponseToData(response, recommendationType)

    private fun handleResponse(response: List<RecommenderService.Model.RecommendationResponse>?) {
        val timeHandleResponse = Date().time
        RecommenderLog.debug("RecommenderViewModel: $recommendationType handleResponse")
        logRequestTime(true)
        PerformanceTrace.sendCustomEvent("AlgoSelling", recommendationType.convertToCustomEvent("DataLoadSuccess"), hashMapOf(
                "eventTimeElapsed" to getEventTime(timeHandleResponse),
                "totalTimeElapsed" to getEventTime(startTimeOfRequest)
        ))
        // A null or empty list counts as an error; otherwise only the first response is mapped.
        if (response.isNullOrEmpty()) {
            RecommenderLog.debug("RecommenderViewModel: $recommendationType invalid response")
            status.value = RequestStatus.ERROR
            PerformanceTrace.sendCustomEvent("AlgoSelling", recommendationType.convertToCustomEvent("DataLoadError"))
        } else {
            // Data is set before status, so observers that react to LOADED already see the new
            // data.
            data.value = getRecommendationsFromResponse(response.first())
            status.value = RequestStatus.LOADED
            PerformanceTrace.sendCustomEvent("AlgoSelling", recommendationType.convertToCustomEvent("DataLoadComplete"))
        }
        // This balances the increment made in startRequest for this request.
        countingIdlingResource.decrement()
    }

    private fun handleServiceError(throwable: Throwable) {
        val timeHandleServiceError = Date().time
        RecommenderLog.error("RecommenderViewModel: $recommendationType handleServiceError ${throwable.message}")
        logRequestTime(false)
        status.value = RequestStatus.ERROR
        PerformanceTrace.sendCustomEvent("AlgoSelling", recommendationType.convertToCustomEvent("DataLoadError"), hashMapOf(
                "eventTimeElapsed" to getEventTime(timeHandleServiceError),
                "totalTimeElapsed" to getEventTime(startTimeOfRequest)
        ))
        countingIdlingResource.decrement()
    }

    // Cached data is reused only when the params equal those of the last request.
    private fun hasCacheForParams(params: Map<String, String>): Boolean {
        // Example: lastParams {a=1} and params {a=1, b=2} differ in size, so the cache is cleared
        // and the result is false.
        if (params.size != lastParams.size) {
            clearCache()
            return false
        }

        for ((key, value) in params) {
            // The comparison is case-sensitive; a missing key or a different value clears the
            // cache.
            if (!lastParams.containsKey(key) || true != lastParams[key].equals(other = value, ignoreCase = false)) {
                clearCache()
                return false
            }
        }

        // Even with matching params, a null or empty item list means there is no cache, so a
        // request still goes out.
        return !data.value?.recommendationItems.isNullOrEmpty()
    }

    private fun logRequestTime(success: Boolean) {
        val delta: Long = getEventTime(startTimeOfRequest)
        val successOrNot = if (!success) "Error elapsed time" else "Load elapsed time"
        SDKLogs.instance.verboseWithTag(LOG_TAG, "$successOrNot: $delta milliseconds \n RequestTraceID: ${ServiceFactory.getLastRequestTraceID()}")
    }

    private fun startRequest() {
        RecommenderLog.debug("RecommenderViewModel: $recommendationType startRequest")
        NewRelic.recordCustomEvent("pathParams", params)
        startTimeOfRequest = Date().time
        // The counter rises before disposeRequest lowers it for any earlier request, so the net
        // count tracks only the new one.
        countingIdlingResource.increment()
        status.value = RequestStatus.LOADING
        disposeRequest()
        disposable = repository.getRecommendations(url, headers, params)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleResponse, ::handleServiceError, {})
    }

    private fun disposeRequest() {
        // A request that is already disposed, including one that has completed, is skipped, so its
        // count is not lowered twice.
        disposable?.takeIf { !it.isDisposed }?.let {
            it.dispose()
            countingIdlingResource.decrement()
        }
    }

    fun clearCache() {
        data.value = null
        status.value = null
        lastParams = hashMapOf()
        RecommenderLog.debug("RecommenderViewModel: $recommendationType clearCache")
    }

    fun getRecommendations() {
        PerformanceTrace.sendCustomEvent("AlgoSelling", recommendationType.convertToCustomEvent("DataLoadStart"))
        // If the params changed, hasCacheForParams has already reset status to null, so a new
        // request replaces one still loading. With equal params and no data, a loading request is
        // left to finish.
        if (!hasCacheForParams(params) && status.value != RequestStatus.LOADING) {
            // Params are stored before the request starts, so a repeat call with the same params
            // while loading is ignored.
            lastParams = params
            startRequest()
        }
    }

    /**
     * Disposing here lowers the idling count for a request that never finished.
     */
    public override fun onCleared() {
        super.onCleared()
        clearCache()
        disposeRequest()
        RecommenderLog.debug("RecommenderViewModel: $recommendationType onCleared")
    }

    /**
     * Example: a start of 1000 ms with the clock now at 1250 ms gives 250.
     */
    private fun getEventTime(startTime: Long, endTime: Long = Date().time): Long {
        return endTime - startTime
    }

    companion object {
        const val LOG_TAG = "RecommenderViewModel.RequestTime"
        const val LOADED_ELAPSED_TIME = "Load elapsed time"
        const val ERROR_ELAPSED_TIME = "Error elapsed time"

        /**
         * This counter is shared by every instance, so an Espresso test waits until all
         * recommender requests have ended.
         */
        val countingIdlingResource = CountingIdlingResource("RecommenderViewModel")
    }
}
