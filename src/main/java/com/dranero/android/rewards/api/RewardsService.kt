/*
 * A Retrofit interface of suspend calls. Each call takes its full address through @Url and returns
 * the raw Response, so callers must check the status and the nullable body themselves. Most calls
 * take their address from the Configuration singleton by default, read again on every call.
 * Transaction history, completing or accepting a challenge, and the photo upload need the caller
 * to pass the address.
 */
package com.dranero.android.rewards.api

import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.models.PointsToBeEarned
import com.dranero.android.rewards.models.RewardsEnrollRequest
import com.dranero.android.rewards.models.Transaction
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface RewardsService {
    @GET
    suspend fun getRewards(
        @Url url: String = Configuration.getInstance().getPointsUrl()
    ): Response<GetRewardsResponse>

    /**
     * A null API URL or account id becomes an empty string, and the body is built from the account
     * id.
     */
    @POST
    suspend fun enroll(
        @Url url: String = Configuration.getInstance().getApiUrl() ?: "",
        @Body request: RewardsEnrollRequest = RewardsEnrollRequest(
            Configuration.getInstance().getAccountId() ?: ""
        )
    ): Response<GetRewardsResponse>

    @GET
    suspend fun getCategories(
        @Url url: String = Configuration.getInstance().getRewardsUrl()
    ): Response<GetCategoriesResponse>

    @GET
    suspend fun getCombos(
        @Url url: String = Configuration.getInstance().getTransactionUrl()
    ): Response<GetCombosResponse>

    /**
     * Retrofit repeats the query once for each element, for example skus=a&skus=b. Because a
     * required parameter follows the defaulted url, Kotlin callers must pass skuList by name to
     * keep the default address.
     */
    @GET
    suspend fun getPointsToBeEarned(
        @Url url: String = Configuration.getInstance().getTrackingUrl(),
        @Query("skus") skuList: List<String>
    ): Response<List<PointsToBeEarned>>

    @GET
    suspend fun getTransactionHistory(
        @Url url: String,
    ): Response<List<Transaction>>

    @GET
    suspend fun getChallenges(
        @Url url: String = Configuration.getInstance().getPurchaseUrl()
    ): Response<List<Challenge>>

    /**
     * The body stays unparsed as a ResponseBody, as in acceptChallenge.
     */
    @POST
    suspend fun completeChallenge(
        @Url url: String,
    ): Response<ResponseBody>

    @POST
    suspend fun acceptChallenge(
        @Url url: String,
    ): Response<ResponseBody>

    @GET
    suspend fun getTermsAndConditions(
        @Url url: String = Configuration.getInstance().getProfileUrl()
    ): Response<GetTermsAndConditionsResponse>

    /**
     * Sends the given part as one multipart request, and the success body is left untyped as Any.
     */
    @Multipart
    @POST
    suspend fun uploadPhoto(
        @Url url: String,
        @Part file: MultipartBody.Part
    ): Response<Any>
}
