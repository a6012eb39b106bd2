/*
 * Drives a challenge details screen: accepting or completing the current challenge sends a request
 * through the rewards service, and the outcome updates LiveData that the screen observes. Both
 * actions go through handleServerCall, which launches the request on the injected scope, posts
 * LOADING, and passes the response to handleServerResponse. That method picks success,
 * cancellation or generic failure from the status code. On success the local challenge status
 * changes, the action is tracked and an event is posted on the default EventBus, while a shared
 * idling resource stays busy until the coroutine ends.
 */
package com.dranero.android.rewards.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.test.espresso.idling.CountingIdlingResource
import com.dranero.android.rewards.R.string as RewardsStringIds
import app.rewards.analytics.RewardsTracker
import app.rewards.event.CanceledChallengeUpdatedEvent
import app.rewards.event.PlaceholderEvent
import com.dranero.android.rewards.api.RewardsService
import com.dranero.android.rewards.api.RewardsServiceFactory
import com.dranero.android.rewards.api.State
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.models.ChallengeStatus
import com.dranero.android.sdk.log.SDKLogs
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * Tests can inject their own scope; the default runs calls on the IO dispatcher.
 */
class ChallengeDetailsViewModel(private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)) : ViewModel() {

    companion object {
        /**
         * Shared by all instances, and only this class can replace it, so tests observe every call
         * made by any instance.
         */
        var idlingResource = CountingIdlingResource("ChallengesDetailsViewModel")
            private set
    }

    // Data
    val challenge = MutableLiveData<Challenge>()

    // Events
    val error = MutableLiveData<Int>()
    val state = MutableLiveData<State>()

    fun acceptChallenge(service: RewardsService = RewardsServiceFactory.createService(RewardsService::class.java)) {
        handleServerCall(call = {
            service.acceptChallenge(Configuration.getInstance().getChallengeDetailUrl(challenge.value?.challengeId
                    ?: ""))
        }, onSuccess = {
            updateChallengeStatus(ChallengeStatus.ACCEPTED)
            challenge.value?.let { challenge -> RewardsTracker.trackChallengeAccepted(challenge) }
            EventBus.getDefault().post(PlaceholderEvent())
        })
    }

    fun updateChallengeStatus(challengeStatus: ChallengeStatus) {
        // apply on the nullable value returns that same object, now changed in place, and
        // postValue sends it again so observers are notified; if no challenge is loaded, null is
        // posted.
        challenge.value.apply {
            this?.challengeStatus = challengeStatus
        }.also {
            challenge.postValue(it)
        }
    }

    fun completeChallenge(service: RewardsService = RewardsServiceFactory.createService(RewardsService::class.java)) {
        handleServerCall(call = {
            service.completeChallenge(Configuration.getInstance().getChallengeStatusUrl(challenge.value?.challengeId
                    ?: ""))
        }, onSuccess = {
            updateChallengeStatus(ChallengeStatus.PENDING)
            challenge.value?.let { challenge -> RewardsTracker.trackChallengeCompleted(challenge) }
            EventBus.getDefault().post(PlaceholderEvent())
        })
    }

    fun handleServerCall(call: suspend () -> Response<ResponseBody>,
                         onSuccess: () -> Unit = {},
                         onError: () -> Unit = {}) {

        // The count goes up before launch and down in finally, so it stays balanced whether the
        // call succeeds, fails or throws.
        idlingResource.increment()

        scope.launch {
            try {
                state.postValue(State.LOADING)
                val response = call()
                handleServerResponse(response, onSuccess, onError)
            } catch (e: Exception) {
                onError()
                state.postValue(State.ERROR)
                error.postValue(RewardsStringIds.rewards_something_went_wrong)
                SDKLogs.verbose("ChallengesViewModel: Exception on call: " + e.message)
            } finally {
                idlingResource.decrement()
            }
        }
    }

    fun handleServerResponse(response: Response<ResponseBody>, onSuccess: () -> Unit, onError: () -> Unit) {
        when {
            // For example, 204 counts as success, 410 shows the canceled message and posts an
            // event with the challenge id, and 500 shows the generic error.
            response.code() < 200 || response.code() > 299 -> when (response.code()) {
                HttpURLConnection.HTTP_GONE -> {
                    onError()
                    state.postValue(State.ERROR)
                    error.postValue(RewardsStringIds.rewards_challenge_canceled)
                    challenge.value?.let { EventBus.getDefault().post(CanceledChallengeUpdatedEvent(it.challengeId)) }
                }

                else -> {
                    onError()
                    state.postValue(State.ERROR)
                    error.postValue(RewardsStringIds.rewards_something_went_wrong)
                }
            }
            else -> {
                onSuccess()
                state.postValue(State.DONE)
                SDKLogs.verbose(response.toString())
            }
        }
    }
}
