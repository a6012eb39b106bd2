/*
 * Builds a localized status description for a challenge in two formatting passes: MessageFormat
 * first inserts remaining days for some statuses, then String.format inserts the value returned by
 * Challenge.getDetailInfo.
 */
package com.dranero.android.rewards.models

import android.content.Context
import com.dranero.android.rewards.R
import com.dranero.android.rewards.extensions.remainingDays
import java.text.MessageFormat

fun challengeRemainingDaysDescr(context: Context, challenge: Challenge): String {
    // FAILED, AVAILABLE, ACCEPTED and IN_PROGRESS fill the template's MessageFormat placeholder
    // with the remaining days; every other status uses its string resource as is.
    val detailString = when (challenge.challengeStatus) {
        ChallengeStatus.FAILED -> MessageFormat.format(
            context.getString(challenge.challengeStatus.detailString),
            challenge.endDate.remainingDays()
        )
        ChallengeStatus.AVAILABLE -> MessageFormat.format(
            context.getString(challenge.challengeStatus.detailString),
            challenge.endDate.remainingDays()
        )
        ChallengeStatus.ACCEPTED -> MessageFormat.format(
            context.getString(challenge.challengeStatus.detailString),
            challenge.endDate.remainingDays()
        )
        ChallengeStatus.IN_PROGRESS -> MessageFormat.format(
            context.getString(challenge.challengeStatus.detailString),
            challenge.endDate.remainingDays()
        )
        else -> context.getString(challenge.challengeStatus.detailString)
    }
    // getDetailInfo yields locale-formatted remaining days for those four statuses, the end date
    // in the resource date format for EXPIRED, and an empty string otherwise.
    return String.format(
        detailString,
        challenge.getDetailInfo(context.getString(R.string.rewards_challenge_date_format))
    )
}
