/*
 * Groups the library's string constants in an interface's companion object, read as
 * RatingConstants.NAME: date patterns, bundle keys, HTTP header and query names, and fixed values.
 */
package com.dranero.android.ratings.constants

interface RatingConstants {
    companion object {
        const val ratingDateFormatPattern = "yyyy-MM-dd"
        /**
         * Quoted text such as 'de' is printed literally; the three day-and-month patterns differ
         * only in word order and that literal.
         */
        const val brazilianPortugueseDateFormat = "EEEE, d 'de' MMMM"
        const val englishDateFormat = "EEEE, MMMM d"
        const val spanishDateFormat = "EEEE d 'de' MMMM"

        const val SHOW_BELOW_MESSAGE_KEY = "BELOW_MESSAGE"
        const val THRESHOLD_KEY = "THRESHOLD_VALUE"
        const val RATING_VIEW_KEY = "RATING_VIEW"
        const val OPTIONS_KEY = "OPTIONS_KEY"
        const val RATING_CONFIGURATION_KEY = "rating_configuration"

        const val SCORE_KEY = "SCORE"
        const val COMMENT_KEY = "COMMENT"

        const val contentType = "Content-Type"
        const val applicationJson = "application/json"
        const val ratingConfig = "ratingConfig"
        const val accountId = "accountId"
        const val useCaseType = "useCaseType"
        const val cacheControl = "Cache-Control"
        const val cacheControlValue = "no-cache"

        /**
         * RatingsService uses these names, with useCaseType and accountId, as query parameters,
         * and country also as a header.
         */
        const val language = "language"
        const val country = "country"
        const val useCaseTypeOrder = "ORDER"
        const val PROVIDER_NOT_FOUND = "Provider not found"
    }
}
