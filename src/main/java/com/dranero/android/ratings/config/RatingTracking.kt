/*
 * Analytics contract for the rating flow: one event when the rating screen is viewed, and one on
 * submit.
 */
package com.dranero.android.ratings.config

interface RatingTracking {
    fun trackRatingModelViewed()
    fun trackDeliveryRatingSubmit(
        rating: Int,
        nativeLanguageClickedOptions: List<String>,
        optionsEng: List<String>,
        comment: String
    )
}
