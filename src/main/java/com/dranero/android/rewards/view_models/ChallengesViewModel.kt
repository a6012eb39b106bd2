package com.dranero.android.rewards.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.test.espresso.idling.CountingIdlingResource
import com.dranero.android.rewards.R.string as RewardsStringIds
import app.rewards.request.RewardsLogger
import com.dranero.android.rewards.api.RewardsService
import com.dranero.android.rewards.api.RewardsServiceFactory
import com.dranero.android.rewards.api.State
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.models.ChallengeStatus
import com.dranero.android.sdk.log.SDKLogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/*
 * View model using kotlin coroutines
 */
class ChallengesViewModel(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : ViewModel() {
    private val challengesLiveData = MutableLiveData<List<Challenge>>()
    private val errorLiveData = MutableLiveData<Int?>()
    private val stateLiveData = MutableLiveData<State>()

    /**
     * The getters hand out the same mutable objects, so observers can also write to them.
     */
    val challenges: MutableLiveData<List<Challenge>>
    get() = challengesLiveData

    val error: MutableLiveData<Int?>
        get() = errorLiveData

    val state: MutableLiveData<State>
        get() = stateLiveData

    fun loadChallenges(
        service: RewardsService = RewardsServiceFactory.createService(
            RewardsService::class.java
        )
    ) {
        // Incrementing before launch makes the idle count cover the whole coroutine, and the
        // finally block keeps it balanced.
        idlingResource().increment()
        scope.launch {
            try {
                // postValue is used because this code runs on the scope's thread rather than the
                // main thread.
                stateLiveData.postValue(State.LOADING)
                val response = service.getChallenges()
                handleResponse(response)
            } catch (error: Exception) {
                stateLiveData.postValue(State.ERROR)
                SDKLogs.verbose("ChallengesViewModel: Exception on get challenges call: ${error.message}")
                this@ChallengesViewModel.error.postValue(RewardsStringIds.rewards_something_went_wrong)
            }
            finally {
                idlingResource().decrement()
            }
        }
    }

    fun getChallengesObfuscatingError(
        service: RewardsService = RewardsServiceFactory
            .createService(RewardsService::class.java)
    ) {

        // A disabled feature returns before the increment, so the count, state and list stay
        // untouched.
        if (!isEnabled()) return

        idlingResource().increment()
        scope.launch {

            try {
                stateLiveData.postValue(State.LOADING)

                val response = service.getChallenges()

                RewardsLogger
                    .logMessage("RewardsChallenges",
                        RewardsLogger.baseProperties().toMap()
                    )

                // Codes outside 2xx post nothing here; for example, a 404 keeps the old list while
                // finally still posts DONE.
                when (response.code()) {
                    in 200..299 -> {
                        response.body()?.apply {
                                challengesLiveData.postValue(filterValidChallenges(this))
                        }
                    }
                }
            } catch (error: Exception) {
                SDKLogs
                    .verbose("ChallengesViewModel: Exception on getChallengesObfuscatingError call: ${error.message}")
            } finally {
                // DONE is posted even after an exception.
                stateLiveData.postValue(State.DONE)
                idlingResource().decrement()
            }
        }
    }

    fun findChallenge(challengeId: String) : Challenge? {
        // Expired matches are skipped, so an id whose only match is EXPIRED returns null; before
        // the first list arrives this also returns null.
        return challengesLiveData.value?.find {
            it.challengeId == challengeId && it.challengeStatus != ChallengeStatus.EXPIRED
        }
    }

    /**
     * getOrNull returns null for negative or out-of-range indexes, for example index 3 on a
     * three-item list.
     */
    fun challengeAt(index: Int): Challenge? = challengesLiveData.value?.getOrNull(index)

    fun handleResponse(response: Response<List<Challenge>>) {
        RewardsLogger.logMessage(
            "RewardsChallenges",
            RewardsLogger.baseProperties().toMap()
        )
        when (response.code()) {
            // Any non-2xx code posts the error id and ERROR, including 304.
            !in 200..299 -> {
                errorLiveData.postValue(RewardsStringIds.rewards_something_went_wrong)
                stateLiveData.postValue(State.ERROR)
            }
            else -> {
                // A 2xx response with a null body posts no list and no DONE, so state stays
                // LOADING.
                response.body()?.apply {
                    challengesLiveData.postValue(filterValidChallenges(this))
                    stateLiveData.postValue(State.DONE)
                }
                // Any 2xx clears a previous error.
                errorLiveData.postValue(null)
            }
        }
    }

    /*
     * Confirms the feature should be used or not
     */
    fun isEnabled(): Boolean = Configuration.getInstance().isChallengesEnabled()

    /*
     * Removes a specific challenge on the current challenge list
     */
    fun removeChallenge(challengeId: String) {
        // Direct value assignment must run on the main thread; a null list stays null, and an
        // unknown id leaves the contents unchanged.
        challengesLiveData.value = challengesLiveData.value?.filter {challenge ->
            challenge.challengeId != challengeId
        }
    }

    /*
     * Keeps only challenges that have both a status and an execution method
     */
    fun filterValidChallenges(challengeList: List<Challenge>): List<Challenge> {
        // Input order is kept, and an empty input gives an empty list.
        val validChallenges = mutableListOf<Challenge>()
        challengeList.forEach { challenge ->
            if (challenge.challengeStatus != null && challenge.executionMethod != null) {
                validChallenges.add(challenge)
            }
        }
        return validChallenges
    }

    companion object {
        /**
         * Because it lives in the companion, every instance shares one counter of in-flight loads.
         */
        private var countingIdlingResource = CountingIdlingResource("ChallengesViewModel")

        fun idlingResource(): CountingIdlingResource = countingIdlingResource
    }
}
