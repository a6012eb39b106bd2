package com.dranero.android.sdk.analytics

/**
 * The analytics services a tracker can stand for.
 */
enum class Trackers {
    SEGMENT
}
