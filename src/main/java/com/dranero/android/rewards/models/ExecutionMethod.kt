package com.dranero.android.rewards.models

/**
 * How a challenge is carried out; value is the name sent to analytics.
 */
enum class ExecutionMethod(val value: String) {
    PURCHASE("PURCHASE"),
    TAKE_PHOTO("TAKE_PHOTO"),
    MARK_COMPLETE("MARK_COMPLETE")
}
