/*
 * Writes the recommender's messages to SDKLogs under one fixed tag: debug at verbose level, error
 * with no throwable attached.
 */
package com.dranero.android.beerrecommender.utils

import com.dranero.android.sdk.log.SDKLogs

/**
 * The recommender's log, under one tag.
 */
object RecommenderLog {
    private const val TAG = "BeerRecommender"

    fun debug(message: String) = SDKLogs.instance.verboseWithTag(TAG, message)

    fun error(message: String) = SDKLogs.instance.errorWithTag(TAG, message, null)
}
