package com.dranero.android.rewards.models

/**
 * The kind of a challenge, as the rewards service sends it.
 */
enum class ChallengeType {
    PURCHASE,
    PHOTO
}
