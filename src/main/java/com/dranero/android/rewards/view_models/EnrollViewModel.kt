/*
 * Drives the rewards enrollment screen by fetching the user's rewards status or enrolling them
 * through RewardsService, then turning the HTTP result into LiveData values. It also builds the
 * enrollment tiles from a bundled JSON asset. getRewards and enroll both post LOADING, launch the
 * call, pass the response to a handler and post DONE in finally. The show* handlers clear
 * userNotEnrolled, noProgram, rewardsErrorMessage and balance before setting their own outcome, so
 * observers see one status at a time. A shared CountingIdlingResource stays busy while each call
 * is in flight.
 */
package com.dranero.android.rewards.view_models

import android.app.Activity
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.test.espresso.idling.CountingIdlingResource
import com.dranero.android.rewards.R.dimen as RewardsDimensionIds
import com.dranero.android.rewards.R.string as RewardsStringIds
import app.rewards.request.RewardsLogger
import app.rewards.ui.AssetReader
import app.rewards.ui.DisplayUtils
import app.client.main.shared.flags.FeatureFlagChecker
import com.dranero.android.rewards.api.GetRewardsResponse
import com.dranero.android.rewards.api.RewardsService
import com.dranero.android.rewards.api.RewardsServiceFactory
import com.dranero.android.rewards.api.State
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.models.EnrollmentTileGridCellModel
import com.dranero.android.rewards.models.EnrollmentTileModel
import com.dranero.android.rewards.models.EnrollmentTileSingleCellModel
import com.dranero.android.sdk.featureflag.provider.enums.RolloutFeatureFlag
import com.dranero.android.sdk.log.SDKLogs
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParseException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.optimizely.ab.config.Variation
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import util.log.logw

@Instrumented
class EnrollViewModel : ViewModel() {

    companion object {
        /**
         * Shared by every instance: it is incremented before each call is launched and decremented
         * in that call's finally block, so UI tests wait for the call to finish even when it
         * throws.
         */
        val idlingResource = CountingIdlingResource("EnrollViewModel")
    }


    /**
     * Coroutines from getRewards and enroll start on the main dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Taken from RewardsProvider's rewards info rather than created here. Both success paths post
     * the response body's balance into it, and the error paths post null.
     */
    val balance: MutableLiveData<Int?> by lazy {
        RewardsProvider.getRewardsInfo().getBalance()
    }
    val userNotEnrolled by lazy { MutableLiveData<Boolean>() }
    val noProgram by lazy { MutableLiveData<Boolean>() }
    /**
     * Holds a string resource id, and null means no error is shown.
     */
    val rewardsErrorMessage: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }
    val enrollErrorMessage: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val loadingState: MutableLiveData<State> = MutableLiveData()
    /**
     * Set only by storeRewardsResponse after a successful enroll, and read and cleared by
     * consumeBalanceUpdatePending.
     */
    private var balanceUpdatePending: Boolean = false

    /**
     * Runs only when the MODULE rollout flag is on. A missing analytics service yields a null
     * variation and a missing account id is sent as an empty string. The variation is logged and
     * stored with setVariation even when it is null.
     */
    fun trackOptimizelyVariation() {
        if (FeatureFlagChecker.isEnabled(RolloutFeatureFlag.MODULE)){
            val optimizelyService = Configuration.getInstance().getAnalyticsService()
            val variation: Variation? =
                optimizelyService?.getVariation(
                    "rewards_redesign_key",
                    Configuration.getInstance().getAccountId() ?: ""
                )

            RewardsLogger.logMessage(
                "RewardsOptimizely", RewardsLogger.defaultParams() + mapOf(
                    "experimentKey" to "rewards_redesign_key",
                    "variation" to variation?.key
                )
            )
            Configuration.getInstance().setVariation(variation)
        }
    }



    /**
     * The service defaults to a new factory-built instance, and tests can pass their own. Any
     * exception from the call or the handler shows the generic rewards error, and DONE is posted
     * either way.
     */
    fun getRewards(service: RewardsService = RewardsServiceFactory.createService(RewardsService::class.java)) {
        loadingState.postValue(State.LOADING)
        idlingResource.increment()
        scope.launch {
            try {
                val response = service.getRewards()
                handleGetRewardsResponse(response)
            } catch (e: Exception) {
                SDKLogs.verbose("EnrollViewModel - Exception on get rewards call: ${e.message}")
                showErrorMessage(RewardsStringIds.rewards_something_went_wrong)

            } finally {
                loadingState.postValue(State.DONE)
                idlingResource.decrement()
            }
        }
    }

    /**
     * Follows the same flow as getRewards, but failures go to enrollErrorMessage and leave the
     * status flags untouched.
     */
    fun enroll(service: RewardsService = RewardsServiceFactory.createService(RewardsService::class.java)) {
        loadingState.postValue(State.LOADING)
        idlingResource.increment()
        scope.launch {
            try {
                val response = service.enroll()
                handleEnrollResponse(response)
            } catch (e: Exception) {
                SDKLogs.verbose("EnrollViewModel - Exception on enroll call: ${e.message}")
                showGenericError()

            } finally {
                loadingState.postValue(State.DONE)
                idlingResource.decrement()
            }
        }
    }

    @VisibleForTesting
    fun showGenericError() {
        enrollErrorMessage.postValue(RewardsStringIds.rewards_something_went_wrong)
    }

    @VisibleForTesting
    fun handleEnrollResponse(response: Response<GetRewardsResponse>) {
        // Any 2xx code, such as 201, stores the result. Every other code, including 404 and 406,
        // shows the generic enroll error.
        when (response.code()) {
            in 200..299 -> storeRewardsResponse(response)
            else -> showGenericError()
        }

    }

    @VisibleForTesting
    fun storeRewardsResponse(response: Response<GetRewardsResponse>) {
        // A missing body or programId stores an empty program id.
        RewardsProvider.getConfiguration().withProgramId(programId = response.body()?.programId.orEmpty())
        balanceUpdatePending = true
        balance.postValue(response.body()?.balance)
    }

    @VisibleForTesting
    fun handleGetRewardsResponse(response: Response<GetRewardsResponse>) {
        // For example, 200 shows the rewards, 404 means the user isn't enrolled, 406 means there
        // is no program, and 500 falls through to the generic error.
        when (response.code()) {
            in 200..299 -> showRewardsResponse(response)
            HttpURLConnection.HTTP_NOT_FOUND -> showUserNotEnrolled()
            HttpURLConnection.HTTP_NOT_ACCEPTABLE -> showNoProgram()
            else -> showErrorMessage(RewardsStringIds.rewards_something_went_wrong)
        }
    }


    @VisibleForTesting
    fun showRewardsResponse(response: Response<GetRewardsResponse>) {
        RewardsProvider.getConfiguration().withProgramId(programId = response.body()?.programId.orEmpty())
        // Clears every other outcome before the balance is posted, so observers are left with only
        // the success state.
        userNotEnrolled.postValue(false)
        noProgram.postValue(false)
        rewardsErrorMessage.postValue(null)
        balance.postValue(response.body()?.balance)
    }

    @VisibleForTesting
    fun showNoProgram() {
        userNotEnrolled.postValue(false)
        rewardsErrorMessage.postValue(null)
        balance.postValue(null)

        noProgram.postValue(true)
    }

    @VisibleForTesting
    fun showErrorMessage(@StringRes messageId: Int) {
        userNotEnrolled.postValue(false)
        noProgram.postValue(false)
        balance.postValue(null)
        rewardsErrorMessage.postValue(messageId)
    }

    @VisibleForTesting
    fun showUserNotEnrolled() {
        noProgram.postValue(false)
        rewardsErrorMessage.postValue(null)
        balance.postValue(null)
        userNotEnrolled.postValue(true)
    }


    /**
     * Returns null when the asset can't be read, and the parsed tiles otherwise.
     */
    fun loadEnrollTiles(resources: Resources): ArrayList<EnrollmentTileModel>? {
        val enrollConfig: String? = AssetReader.readAsset(resources, "rewards/enroll_config.json")
        return enrollConfig?.let {
            parseEnrollConfig(it)
        }
    }

    @VisibleForTesting
    fun parseEnrollConfig(enrollConfigJsonString: String): ArrayList<EnrollmentTileModel> {
        // A string that isn't a JSON array throws here, outside the per-element catch.
        val jsonArray = GsonInstrumentation.fromJson(Gson(), enrollConfigJsonString, JsonArray::class.java)
        val tilesList = arrayListOf<EnrollmentTileModel>()

        for (jsonElement in jsonArray) {
            try {
                when {
                    // Elements that carry a "logos" key become grid tiles, and all others become
                    // single-cell tiles.
                    jsonElement.asJsonObject.has("logos") -> tilesList.add(
                        GsonInstrumentation.fromJson(
                            Gson(),
                            jsonElement,
                            EnrollmentTileGridCellModel::class.java
                        )
                    )
                    else -> tilesList.add(
                        GsonInstrumentation.fromJson(
                            Gson(),
                            jsonElement,
                            EnrollmentTileSingleCellModel::class.java
                        )
                    )
                }
            } catch (e: JsonParseException) {
                // A tile that fails to parse is skipped, so the returned list can be shorter than
                // the array.
                logw("Error to parse json")
            }
        }
        return tilesList
    }

    /**
     * Both branches cast to EnrollmentTileSingleCellModel, so only single-cell tiles may be passed
     * in. The redesign setting chooses imageNameRedesign over imageName.
     */
    fun getTileImageName(enrollmentTileModel: EnrollmentTileModel): String? = when {
        Configuration.getInstance().isRedesignEnabled() -> (enrollmentTileModel as EnrollmentTileSingleCellModel).imageNameRedesign
        else -> (enrollmentTileModel as EnrollmentTileSingleCellModel).imageName
    }

    // Returns whether a balance update is pending and clears the flag.
    fun consumeBalanceUpdatePending(): Boolean {
        val pending = balanceUpdatePending
        balanceUpdatePending = false
        return pending
    }

    fun calculateTileWidth(activity: Activity, numberOfTiles: Int): Int {
        // Counts of fewer than three tiles are treated as three, so small rows keep the
        // three-across width.
        val tiles = Math.max(numberOfTiles, 3)
        val screenWidth = DisplayUtils.getScreenWidth(activity)
        val padding =
            activity.resources.getDimension(RewardsDimensionIds.rewards_enroll_block_padding) * 5
        val margin =
            activity.resources.getDimension(RewardsDimensionIds.rewards_enroll_icon_image_margin) * 2
        // Five block paddings, plus two icon margins per tile, come off the screen width. For
        // example, a width of 1080 with padding 16, margin 8 and 3 tiles gives (1080 - 80 - 48) /
        // 3 = 317.
        val width = (screenWidth - padding - margin * tiles) / tiles
        return width.toInt()
    }

}
