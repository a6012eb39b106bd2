/*
 * Declares the Retrofit endpoints for posting a rating, fetching the rating configuration and
 * fetching orders awaiting a rating, each aimed at a full URL passed through @Url. Default
 * arguments read RatingsLibraryConfiguration when each call is made.
 */
package com.dranero.android.ratings.data.api

import com.dranero.android.ratings.config.RatingsLibraryConfiguration
import com.dranero.android.ratings.constants.RatingConstants
import com.dranero.android.ratings.entities.Order
import com.dranero.android.ratings.entities.Rating
import com.dranero.android.ratings.entities.RatingConfigResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface RatingsService {

    @POST
    fun postRating(@Url url: String, @Body rating: Rating): Completable

    @GET
    fun getRatingConfiguration(@Url url: String,
                               @Query(RatingConstants.useCaseType) useCaseType: String? = RatingsLibraryConfiguration.useCaseType?.name ?: "ORDER",
                               @Query(RatingConstants.country) country: String? = RatingsLibraryConfiguration.locale.country,
                               @Query(RatingConstants.language) lang: String = String.format("%s,%s", RatingsLibraryConfiguration.locale.language, "en")): Single<RatingConfigResponse>

    @GET
    fun getHasOrderToRating(@Url url: String,
                            @Query(RatingConstants.accountId) customerServiceId: String? = RatingsLibraryConfiguration.customerId,
                            @Header(RatingConstants.country) country: String = RatingsLibraryConfiguration.locale.country.uppercase(RatingsLibraryConfiguration.locale)): Single<List<Order>>
}
