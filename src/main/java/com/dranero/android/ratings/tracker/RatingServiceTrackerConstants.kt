/*
 * Holds the event names and property keys that RatingServiceTrackerImpl passes to the analytics
 * tracker. The action constants name events, and the snake_case constants are keys in each event's
 * property map.
 */
package com.dranero.android.ratings.tracker

internal const val LOADING_FAILED_ACTION = "Service Rating Load Failed"
internal const val SUBMITION_FAILED_ACTION = "Service Rating Submission Failed"
internal const val RMS_SUBMITTED_ACTION = "Service Rating Submitted"
internal const val RMS_VIEWED_ACTION = "Service Rating Modal Viewed"
internal const val SUCCESS_SCREEN_ACTION = "Service Rating Submission Completed"

/**
 * Screen-name values, as distinct from the SCREEN_NAME key below.
 */
internal const val RATING_SERVICE_ACTIVITY = "RatingServiceActivity"
internal const val SENT_SERVICE_ACTIVITY = "SentServiceActivity"

/**
 * A step-name value, as distinct from the STEP_NAME key.
 */
internal const val TICKET_REASON_CODES_STEP_NAME = "ticket_reason_codes"

internal const val SCREEN_NAME = "screen_name"
internal const val FAILURE_REASON = "failure_reason"
internal const val STEP_NAME = "step_name"
internal const val TICKET_ID = "ticket_id"
internal const val ENGLISH_TRANSLATION_RATING_REASON = "english_translation_rating_reason"
/**
 * The key text says native_language although the constant name says translation.
 */
internal const val NATIVE_TRANSLATION_RATING_REASON = "native_language_rating_reason"
internal const val RATING_FREE_TEXT = "rating_free_text"
internal const val RATING_GIVEN = "rating_given"
internal const val APP_INSTANCE = "app_instance"
internal const val ENTRY_METHOD = "entry_method"
