/*
 * Keeps one recommender view model per RecommenderType and decides whether the CROSS_SELL_UP_SELL
 * popup should be posted. requestData looks up or creates the view model through getViewModel,
 * optionally clears its cache, starts a fetch and records it as the current one.
 * shouldDisplayPopupForEvent only reads the already stored CROSS_SELL_UP_SELL view model, so it
 * does nothing until that type has been requested. Posting the popup saves a per-account date that
 * checkDateForCurrentAccount compares against on later calls.
 */
package com.dranero.android.beerrecommender.core

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beerrecommender.enums.RecommenderType
import com.dranero.android.beerrecommender.events.BeerRecommenderEvents
import com.dranero.android.beerrecommender.extensions.checkTriggerForEvent
import com.dranero.android.beerrecommender.extensions.convertToCustomEvent
import com.dranero.android.beerrecommender.extensions.isValidRecommendation
import com.dranero.android.beerrecommender.model.ItemInCart
import com.dranero.android.beerrecommender.prefs.RecommenderPrefsHelper
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModel
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModelFactory
import com.dranero.android.beerrecommender.utils.RecommenderLog
import com.dranero.android.sdk.commons.events.EventHandler
import com.dranero.android.sdk.commons.extensions.clearTimeOfDate
import com.dranero.android.sdk.commons.extensions.isAfter
import java.util.Date

class DataManager(private val recommenderViewModelFactory: RecommenderViewModelFactory) {
    private var viewModels: HashMap<RecommenderType, RecommenderViewModel> = hashMapOf()
    /**
     * Set only by requestData; reading it through getGetCurrentViewModel before the first
     * requestData throws UninitializedPropertyAccessException, and clearData does not reset it.
     */
    private lateinit var currentViewModel : RecommenderViewModel

    fun requestData(activity: FragmentActivity, type: RecommenderType, forceRefresh: Boolean) {
        // Both trace calls run before any cache handling, so they fire on every request, forced or
        // not.
        PerformanceTrace.sendCustomInteraction(type)
        PerformanceTrace.sendCustomEvent("AlgoSelling", type.convertToCustomEvent("Initialize"))
        val viewModel = getViewModel(activity, type)
        // When forceRefresh is true the cache is cleared before getRecommendations, so that call
        // starts without cached data.
        if (forceRefresh) viewModel.clearCache()
        // Drops observers this activity registered on data and status, so repeated requests from
        // the same activity don't leave earlier observers attached.
        viewModel.data.removeObservers(activity)
        viewModel.status.removeObservers(activity)
        viewModel.getRecommendations()
        currentViewModel = viewModel
    }

    fun clearData()  {
        // Each cached view model's cache is cleared first, then the map is replaced, so the next
        // getViewModel call for any type asks the factory again.
        viewModels.forEach { (_, viewmodel) -> viewmodel.clearCache() }
        viewModels = hashMapOf()
    }

    fun getViewModel(activity: FragmentActivity, type: RecommenderType): RecommenderViewModel {
        var viewModel : RecommenderViewModel? = viewModels[type]
        // The factory is called only on a miss; map values are non-null, so the key is missing
        // below exactly when this branch created a new view model.
        if (viewModel == null) viewModel = recommenderViewModelFactory.getViewModel(type, activity)
        if (viewModels.containsKey(type).not()) viewModels[type] = viewModel
        return viewModel
    }

    fun shouldDisplayPopupForEvent(context: Context, accountNumber: String, itemsInCart: ArrayList<ItemInCart>, eventName: String) {
        RecommenderLog.debug( "DataManager: shouldDisplayPopupForEvent")
        // When the date check fails nothing else runs, which the log below reports as the popup
        // already seen for the current date.
        if (checkDateForCurrentAccount(context, accountNumber)) {
            // Read straight from the map, not via getViewModel, so no view model is created here;
            // if none exists, nothing happens and nothing is logged.
            val viewModel = viewModels[RecommenderType.CROSS_SELL_UP_SELL]
            RecommenderLog.debug( "DataManager: checkDateForCurrentAccount")
            viewModel?.let {
                val recommendation = it.data.value
                // Both checks take the cart list; the trigger check also receives the cart size
                // and eventName.
                if (recommendation.isValidRecommendation(itemsInCart) && recommendation.checkTriggerForEvent(itemsInCart.size, eventName)) {
                    EventHandler.default.post(BeerRecommenderEvents.ShowPopupRecommendation())
                    // Records the day the popup was posted for this account, which the next
                    // checkDateForCurrentAccount call compares with.
                    RecommenderPrefsHelper(context).saveDatePopupDisplayed(accountNumber, Date().clearTimeOfDate(Date(System.currentTimeMillis())))
                } else {
                    RecommenderLog.debug( "DataManager: validation failed")
                }
            }
        } else {
            RecommenderLog.debug( "DataManager: User saw CSUP for current date")
        }
    }

    /**
     * Both the saved date for the account and the current time go through the same clearTimeOfDate
     * call on a fresh Date, so they are normalized alike before the isAfter comparison decides the
     * result.
     */
    internal fun checkDateForCurrentAccount(context: Context, accountNumber: String): Boolean {
        val savedDate = Date()
        val unclearedTimeSavedDate = RecommenderPrefsHelper(context).getLastDatePopupDisplayed(accountNumber)
        val cleared = savedDate.clearTimeOfDate(unclearedTimeSavedDate)

        val todayDate = Date(System.currentTimeMillis())
        val todayUnclearedTimeDate = Date()
        val todayNClearedDate = todayUnclearedTimeDate.clearTimeOfDate(todayDate)

        return todayNClearedDate.isAfter(cleared)
    }

    fun getGetCurrentViewModel() = this.currentViewModel
    /**
     * Returns the live map rather than a copy, so changes made through it affect this manager's
     * cache.
     */
    fun getGetViewModelsMap() = this.viewModels

    companion object {
        const val KEY_UNIQUE_SKUS = "UNIQUE_SKUS"
        const val EVENT_PRODUCT_ADDED = "PRODUCT_ADDED"
        const val EVENT_CART_VIEWED = "CART_VIEWED"
    }
}
