/*
 * Gives each challenge state a sort position, a string value, label and background color
 * resources, and a detail text resource. Many states share the same resources, so the resource
 * fields alone do not tell every state apart; the position and value fields do.
 */
package com.dranero.android.rewards.models

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.dranero.android.rewards.R.color as RewardsColors
import com.dranero.android.rewards.R.string as RewardsStringIds

/**
 * The positions run from 1 to 7 in declaration order, so each position equals ordinal + 1. Each
 * value spells its constant's own name.
 */
enum class ChallengeStatus(
    val position: Int,
    val value: String,
    @ColorRes val labelColor: Int,
    @ColorRes val backgroundColor: Int,
    @StringRes val detailString: Int
) {
    /**
     * FAILED uses the same colors and remaining-days message as AVAILABLE, ACCEPTED and
     * IN_PROGRESS.
     */
    FAILED(
        1,
        "FAILED",
        RewardsColors.rewards_challenge_points_available_label,
        RewardsColors.rewards_challenge_points_available_background,
        RewardsStringIds.rewards_remaining_days_message
    ),
    AVAILABLE(
        2,
        "AVAILABLE",
        RewardsColors.rewards_challenge_points_available_label,
        RewardsColors.rewards_challenge_points_available_background,
        RewardsStringIds.rewards_remaining_days_message
    ),
    /**
     * PENDING is the only state that uses the submitted color pair.
     */
    PENDING(
        3,
        "PENDING",
        RewardsColors.rewards_challenge_points_submited_label,
        RewardsColors.rewards_challenge_points_submited_background,
        RewardsStringIds.rewards_pending
    ),
    COMPLETED(
        4,
        "COMPLETED",
        RewardsColors.rewards_challenge_points_completed_label,
        RewardsColors.rewards_challenge_points_completed_background,
        RewardsStringIds.rewards_completed
    ),
    /**
     * EXPIRED shows expiration-date info instead of a remaining-days message.
     */
    EXPIRED(
        5,
        "EXPIRED",
        RewardsColors.rewards_challenge_points_expired_label,
        RewardsColors.rewards_challenge_points_expired_background,
        RewardsStringIds.rewards_expiration_date_info
    ),
    ACCEPTED(
        6,
        "ACCEPTED",
        RewardsColors.rewards_challenge_points_available_label,
        RewardsColors.rewards_challenge_points_available_background,
        RewardsStringIds.rewards_remaining_days_message
    ),
    /**
     * IN_PROGRESS is styled exactly like AVAILABLE. Only its position and value differ.
     */
    IN_PROGRESS(
        7,
        "IN_PROGRESS",
        RewardsColors.rewards_challenge_points_available_label,
        RewardsColors.rewards_challenge_points_available_background,
        RewardsStringIds.rewards_remaining_days_message
    )
}
