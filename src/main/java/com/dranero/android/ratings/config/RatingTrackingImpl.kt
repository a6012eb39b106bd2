/*
 * Sends the rating analytics events to AnalyticsTracker. Each property map is built from the
 * shared values in the RatingsLibraryConfiguration companion, so those values must be set before
 * tracking.
 */
package com.dranero.android.ratings.config

import com.dranero.android.ratings.extensions.pipeElements
import com.dranero.android.sdk.analytics.AnalyticsTracker

import java.util.HashMap

class RatingTrackingImpl(private val analyticsTracker: AnalyticsTracker): RatingTracking {

    private fun track(eventName: String, map: HashMap<String, Any>) {
        analyticsTracker.track(eventName, map)
    }

    override fun trackDeliveryRatingSubmit(
        rating: Int,
        nativeLanguageClickedOptions: List<String>,
        clickedOptionsEng: List<String>,
        comment: String
    ) {
        // pipeElements joins each option list into a single value. order_id comes from useCaseId,
        // which is empty when setUseCase got null, and rating_maximum is ratingMaxValue, which is
        // 0 by default.
        val map = hashMapOf<String, Any>(
            "order_id" to RatingsLibraryConfiguration.useCaseId,
            "rating_given" to rating,
            "rating_maximum" to RatingsLibraryConfiguration.ratingMaxValue,
            "english_translation_rating_reason" to clickedOptionsEng.pipeElements(),
            "native_language_rating_reason" to nativeLanguageClickedOptions.pipeElements(),
            "english_translation_rating_reason" to clickedOptionsEng.pipeElements(),
            "rating_free_text" to comment,
            "location" to "Browse"
        )
        // delivery_date is added only when deliveryDate is non-null; otherwise the event carries
        // no such key.
        RatingsLibraryConfiguration.deliveryDate?.let {
            val dateFormat = "yyyy-MM-dd"
            map["delivery_date"] = String.format(it,dateFormat, RatingsLibraryConfiguration.locale)
        }
        track("Delivery Rating Submitted", map)
    }

    /**
     * Carries only order_id and location, plus delivery_date under the same rule as the submit
     * event.
     */
    override fun trackRatingModelViewed() {
        val map = hashMapOf<String, Any>(
            "order_id" to RatingsLibraryConfiguration.useCaseId,
            "location" to "Browse"
        )
        RatingsLibraryConfiguration.deliveryDate?.let {
            val dateFormat = "yyyy-MM-dd"
            map["delivery_date"] = String.format(it,dateFormat, RatingsLibraryConfiguration.locale)
        }
        track("Delivery Rating Modal Viewed", map)
    }
}
