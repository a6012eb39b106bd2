/*
 * Declares the five analytics events of the service-rating flow: viewed, load failed, submitted,
 * submission failed and submission completed. Every parameter is a non-null String except
 * ratingGiven, an Int, so callers pass empty text rather than null for a missing value.
 */
package com.dranero.android.ratings.tracker

interface RatingServiceTracker {

    fun segmentRMSSubmitted(
        appInstance: String,
        englishTranslationRatingReason: String,
        nativeTranslationRatingReason: String,
        ratingFreeText: String,
        ratingGiven: Int,
        screenName: String,
        ticketId: String,
        entryMethod: String
    )

    /**
     * Takes the same fields as segmentRMSSubmitted plus failureReason, which comes third in the
     * parameter list.
     */
    fun segmentRMSSubmissionFailed(
        appInstance: String,
        englishTranslationRatingReason: String,
        failureReason: String,
        nativeTranslationRatingReason: String,
        ratingFreeText: String,
        ratingGiven: Int,
        screenName: String,
        ticketId: String,
        entryMethod: String
    )

    /**
     * Has no rating or entry-method fields; stepName says which loading step failed.
     */
    fun segmentRMSLoadFailed(
        appInstance: String,
        failureReason: String,
        stepName: String,
        ticketId: String
    )

    fun segmentRMSViewed(appInstance: String, entryMethod: String, screenName: String)

    fun segmentRMSSubmissionCompleted(
        appInstance: String,
        englishTranslationRatingReason: String,
        nativeTranslationRatingReason: String,
        ratingFreeText: String,
        ratingGiven: Int,
        screenName: String,
        ticketId: String,
        entryMethod: String
    )
}
