/*
 * Loads reward categories from a RewardsService on a background coroutine and publishes the
 * outcome through LiveData: the state moves to LOADING, then to DONE or ERROR, alongside an error
 * flag and the category list. Only categories that have at least one brand are exposed through a
 * derived list. Tracking calls read the last HTTP code and that filtered list.
 */
package com.dranero.android.rewards.view_models

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.test.espresso.idling.CountingIdlingResource
import app.rewards.analytics.RewardsTracker
import com.dranero.android.rewards.api.GetCategoriesResponse
import com.dranero.android.rewards.api.RewardsService
import com.dranero.android.rewards.api.RewardsServiceFactory
import com.dranero.android.rewards.api.State
import com.dranero.android.rewards.models.Category
import com.dranero.android.sdk.log.SDKLogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.Response

class CategoriesViewModel : ViewModel() {
    companion object {
        /**
         * Each load increments this before launching and decrements it in finally, so tests can
         * wait for a load to end, even one that throws.
         */
        val idlingResource = CountingIdlingResource("CategoriesViewModel")
    }

    /**
     * Work runs off the main thread, which is why every update uses postValue; onCleared cancels
     * this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Stays null until the first response is handled, so trackResponseCode does nothing before
     * then.
     */
    private var lastResponseCode: Int? = null
    val categories = MutableLiveData<List<Category>>()
    /**
     * Recomputed whenever categories changes: three categories, one without brands, yield two.
     */
    val sanitizedCategories: LiveData<List<Category>> = Transformations.map(categories, ::sanitizeCategories)
    val error = MutableLiveData(false)

    val state = MutableLiveData<State>()

    fun loadCategories(service: RewardsService = RewardsServiceFactory.createService(RewardsService::class.java)) {
        idlingResource.increment()
        scope.launch {
            try {
                state.postValue(State.LOADING)
                handleResponse(service.getCategories())
            } catch (e: Exception) {
                state.postValue(State.ERROR)
                SDKLogs.instance.verbose("CategoriesViewModel - Exception on get categories call: ${e.message}")
                error.postValue(true)
            } finally {
                idlingResource.decrement()
            }
        }
    }

    @VisibleForTesting
    fun handleResponse(response: Response<GetCategoriesResponse>) {
        lastResponseCode = response.code()

        // A 404, for example, sets ERROR without reading the body; a 2xx whose body is missing or
        // has no categories also sets ERROR.
        if (response.code() !in 200..299) {
            state.postValue(State.ERROR)
            error.postValue(true)
        } else {
            val categories = response.body()?.categories
            when {
                categories.isNullOrEmpty() -> {
                    error.postValue(true)
                    state.postValue(State.ERROR)
                }
                else -> {
                    error.postValue(false)
                    this.categories.postValue(categories)
                    state.postValue(State.DONE)
                }
            }
        }
    }

    // Keeps only the categories that have at least one brand.
    @VisibleForTesting
    fun sanitizeCategories(categories: List<Category>): List<Category> =
        categories.filterNot { it.brands.isNullOrEmpty() }

    fun trackResponseCode() {
        lastResponseCode?.let {
            // The code is sent as both the title and the subtitle.
            RewardsTracker.trackPromotionViewed("$it", "$it")
        }
    }

    fun trackCategoryClick(index: Int) {
        // The index refers to the filtered list; an index out of range, or no data yet, sends
        // empty strings.
        val category = sanitizedCategories.value?.getOrNull(index)
        val title = category?.title ?: ""
        val subtitle = category?.subtitle ?: ""
        RewardsTracker.trackPromotionViewed(title, subtitle)
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
