/*
 * Sends each rating event by building a HashMap from property key to value and passing it, with
 * the event's action name, to AnalyticsTracker.track in one call. No method checks or changes its
 * arguments, so empty strings reach the payload as they are. The submitted, completed and
 * submission-failed events share the same eight properties, and the failure event adds
 * failure_reason. The viewed and load-failed events carry smaller sets. The class holds no state
 * beyond the injected tracker.
 */
package com.dranero.android.ratings.tracker

import com.dranero.android.sdk.analytics.AnalyticsTracker

class RatingServiceTrackerImpl(private val analyticsTracker: AnalyticsTracker) : RatingServiceTracker {
    override fun segmentRMSLoadFailed(
        appInstance: String,
        failureReason: String,
        stepName: String,
        ticketId: String
    ) {

        // A load failure carries only app instance, reason, step and ticket, with no rating or
        // entry method.
        analyticsTracker.track(
            LOADING_FAILED_ACTION,
            hashMapOf(
                Pair(APP_INSTANCE, appInstance),

                Pair(FAILURE_REASON, failureReason),

                Pair(STEP_NAME, stepName),

                Pair(TICKET_ID, ticketId)
            )
        )
    }

    override fun segmentRMSSubmissionCompleted(
        appInstance: String,
        englishTranslationRatingReason: String,
        nativeTranslationRatingReason: String,
        ratingFreeText: String,
        ratingGiven: Int,
        screenName: String,
        ticketId: String,
        entryMethod: String
    ) {

        // ratingGiven stays an Int in the map, while every other value is a String.
        analyticsTracker.track(
            SUCCESS_SCREEN_ACTION,
            hashMapOf(
                Pair(APP_INSTANCE, appInstance),

                Pair(ENGLISH_TRANSLATION_RATING_REASON, englishTranslationRatingReason),

                Pair(NATIVE_TRANSLATION_RATING_REASON, nativeTranslationRatingReason),

                Pair(RATING_FREE_TEXT, ratingFreeText),

                Pair(RATING_GIVEN, ratingGiven),

                Pair(SCREEN_NAME, screenName),

                Pair(TICKET_ID, ticketId),

                Pair(ENTRY_METHOD, entryMethod)
            )
        )
    }

    override fun segmentRMSSubmissionFailed(
        appInstance: String,
        englishTranslationRatingReason: String,
        failureReason: String,
        nativeTranslationRatingReason: String,
        ratingFreeText: String,
        ratingGiven: Int,
        screenName: String,
        ticketId: String,
        entryMethod: String
    ) {

        // Sends the same properties as the completed event plus failure_reason. A HashMap keeps no
        // key order, so the order of the parameters has no effect on the payload.
        analyticsTracker.track(
            SUBMITION_FAILED_ACTION,
            hashMapOf(
                Pair(APP_INSTANCE, appInstance),

                Pair(ENGLISH_TRANSLATION_RATING_REASON, englishTranslationRatingReason),

                Pair(FAILURE_REASON, failureReason),

                Pair(NATIVE_TRANSLATION_RATING_REASON, nativeTranslationRatingReason),

                Pair(RATING_FREE_TEXT, ratingFreeText),

                Pair(RATING_GIVEN, ratingGiven),

                Pair(SCREEN_NAME, screenName),

                Pair(TICKET_ID, ticketId),

                Pair(ENTRY_METHOD, entryMethod)
            )
        )
    }

    override fun segmentRMSSubmitted(
        appInstance: String,
        englishTranslationRatingReason: String,
        nativeTranslationRatingReason: String,
        ratingFreeText: String,
        ratingGiven: Int,
        screenName: String,
        ticketId: String,
        entryMethod: String
    ) {

        // Sends the same properties as segmentRMSSubmissionCompleted, so only the action name
        // tells the two events apart.
        analyticsTracker.track(
            RMS_SUBMITTED_ACTION,
            hashMapOf(
                Pair(APP_INSTANCE, appInstance),

                Pair(ENGLISH_TRANSLATION_RATING_REASON, englishTranslationRatingReason),

                Pair(NATIVE_TRANSLATION_RATING_REASON, nativeTranslationRatingReason),

                Pair(RATING_FREE_TEXT, ratingFreeText),

                Pair(RATING_GIVEN, ratingGiven),

                Pair(SCREEN_NAME, screenName),

                Pair(TICKET_ID, ticketId),

                Pair(ENTRY_METHOD, entryMethod)
            )
        )
    }

    override fun segmentRMSViewed(appInstance: String, entryMethod: String, screenName: String) {
        // The viewed event carries only app instance, screen and entry method, with no ticket id.
        analyticsTracker.track(
            RMS_VIEWED_ACTION,
            hashMapOf(
                Pair(APP_INSTANCE, appInstance),

                Pair(SCREEN_NAME, screenName),

                Pair(ENTRY_METHOD, entryMethod)

            )
        )
    }
}
