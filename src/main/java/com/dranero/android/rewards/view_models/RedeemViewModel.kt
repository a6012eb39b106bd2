package com.dranero.android.rewards.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.test.espresso.idling.CountingIdlingResource
import app.rewards.analytics.RewardsTracker
import com.dranero.android.rewards.R.string as RewardsStringIds
import com.dranero.android.rewards.api.GetCombosResponse
import com.dranero.android.rewards.api.RewardsService
import com.dranero.android.rewards.api.RewardsServiceFactory
import com.dranero.android.rewards.api.State
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.models.Combo
import com.dranero.android.sdk.log.SDKLogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The combos that can be redeemed with points, and the ones picked for the truck. Scoped to the
 * activity, so the hub carousel, the redeem list and the redeem tab share one selection; the picked
 * combos are kept in RewardsInfo, where the truck reads them.
 */
class RedeemViewModel(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : ViewModel() {

    companion object {
        private val countingIdlingResource = CountingIdlingResource("RedeemViewModel")

        fun idlingResource(): CountingIdlingResource = countingIdlingResource
    }

    /**
     * Null after a failed load, empty when the program has no combos.
     */
    val combos = MutableLiveData<List<Combo>?>()
    val error = MutableLiveData<Int?>()
    val pointsBalance: MutableLiveData<Int?> = RewardsProvider.getRewardsInfo().getBalance()
    private val loadingState = MutableLiveData<State>()

    /**
     * How many combos one order may redeem in all, as the service sends it.
     */
    private var redeemLimit = 0

    fun getCarouselCombos(): LiveData<List<Combo>?> = combos

    fun getLoadingState(): LiveData<State> = loadingState

    fun getCombo(index: Int): Combo? = combos.value?.getOrNull(index)

    fun isRedeemMultipleQtyEnabled(): Boolean = Configuration.getInstance().isRedeemMultipleQtyEnabled()

    fun fetchCombos(service: RewardsService = RewardsServiceFactory.createService(RewardsService::class.java)) {
        countingIdlingResource.increment()
        scope.launch {
            try {
                loadingState.postValue(State.LOADING)
                handleResponse(service.getCombos())
            } catch (e: Exception) {
                SDKLogs.verbose("RedeemViewModel - Exception on get combos call: ${e.message}")
                loadingState.postValue(State.ERROR)
                combos.postValue(null)
            } finally {
                countingIdlingResource.decrement()
            }
        }
    }

    private fun handleResponse(response: Response<GetCombosResponse>) {
        val body = response.body()
        if (response.code() !in 200..299 || body == null) {
            loadingState.postValue(State.ERROR)
            error.postValue(RewardsStringIds.rewards_something_went_wrong)
            combos.postValue(null)
            return
        }
        redeemLimit = body.redeemLimit
        // Combos already picked for the truck keep their quantities.
        val picked = RewardsProvider.getRewardsInfo().getCombos().orEmpty()
        val fetched = body.combos.orEmpty().onEach { combo ->
            combo.quantity = picked.firstOrNull { it.id == combo.id }?.quantity ?: 0
        }
        combos.postValue(fetched)
        loadingState.postValue(State.DONE)
    }

    /**
     * Marks the picked combos whose points the balance no longer covers.
     */
    fun refreshCombos() {
        val overBalance = pickedPoints() > (pointsBalance.value ?: 0)
        combos.value?.forEach { it.isOverBalance = overBalance && it.quantity > 0 }
    }

    fun isComboSelected(combo: Combo): Boolean = combo.quantity > 0

    fun deselectCombo(combo: Combo) {
        combo.quantity = 0
        updateCombo(combo)
    }

    /**
     * One more of [combo] stays within its own limit, the order's limit and the balance.
     */
    fun canAddMore(combo: Combo): Boolean {
        val picked = combos.value.orEmpty().sumOf { it.quantity }
        return combo.quantity < combo.redeemLimit &&
                (redeemLimit <= 0 || picked < redeemLimit) &&
                pickedPoints() + combo.points <= (pointsBalance.value ?: 0)
    }

    /**
     * Stores the new quantity of [combo] (one of [combos]) in the selection that the truck shows.
     */
    fun updateCombo(combo: Combo) {
        refreshCombos()
        RewardsProvider.getRewardsInfo().setCombos(combos.value.orEmpty().filter { it.quantity > 0 })
    }

    /**
     * Hands the picked combos to the truck (the host's cache listener): the "add to truck" of the
     * redeem list and of the Redeem tab, whose label [buttonLabel] is tracked.
     */
    fun addToTruck(buttonLabel: String) {
        val picked = RewardsProvider.getRewardsInfo().getCombos().orEmpty()
        if (picked.isEmpty()) return
        RewardsTracker.trackTruckButtonClicked(buttonLabel)
        RewardsTracker.trackProductsAdded(picked, "Redemption List")
        RewardsProvider.getConfiguration().getCacheListener()?.showCombos(picked)
    }

    private fun pickedPoints(): Int = combos.value.orEmpty().sumOf { it.points * it.quantity }
}
