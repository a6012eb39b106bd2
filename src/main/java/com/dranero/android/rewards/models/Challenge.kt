package com.dranero.android.rewards.models

import android.os.Parcelable
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.extensions.remainingDays
import com.dranero.android.rewards.extensions.toDateFormat
import com.dranero.android.sdk.commons.extensions.formatNumber
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Holds the challenge data.
 *
 * @property challengeId String holding the challenge id.
 * @property imgUrl String of the url from which the challenge image should be fetched.
 * @property startDate String indicating the start date of the challenge.
 * @property endDate String indicating the end date of the challenge.
 * @property challengePoints Integer with the value of the points which a user will earn upon
 *                           completion of the challenge.
 * @property challengeTitle String to display as the challenge title.
 * @property challengeDescription String holding the challenge description.
 * @property challengeDetailedDescription String holding a longer challenge description.
 * @property challengeStatus Enum value holding the status of the challenge based on ChallengeStatus
 *                           type.
 * @property challengeType Enum value holding the type of the challenge based on ChallengeType type.
 * @property executionMethod Enum value holding the method which the challenge should be executed
 *                           if this information is available based on ExecutionMethod type.
 * @property goodPhotoSample String with url to be fetched with an image sample of a good photo
 *                           for the challenge.
 * @property badPhotoSample String with url to be fetched with an image sample of a bad photo
 *                          for the challenge.
 */
@Parcelize
data class Challenge(
    val challengeId: String,
    @field:SerializedName("imgURL")
    val imgUrl: String,
    val startDate: String,
    val endDate: String,
    val challengePoints: Int,
    val challengeTitle: String,
    val challengeDescription: String,
    val challengeDetailedDescription: String?,
    var challengeStatus: ChallengeStatus,
    val challengeType: ChallengeType,
    val executionMethod: ExecutionMethod?,
    val goodPhotoSample: String?,
    val badPhotoSample: String?,
    val skus: List<Sku>?
) :
    Parcelable {
    /**
     * Only EXPIRED takes its labelColor; every other status uses its backgroundColor. The when has
     * no else branch, so a new ChallengeStatus value must be added here or this stops compiling.
     */
    val detailColor: Int
        get() {
            return when (challengeStatus) {
                ChallengeStatus.FAILED -> challengeStatus.backgroundColor
                ChallengeStatus.AVAILABLE -> challengeStatus.backgroundColor
                ChallengeStatus.PENDING -> challengeStatus.backgroundColor
                ChallengeStatus.COMPLETED -> challengeStatus.backgroundColor
                ChallengeStatus.EXPIRED -> challengeStatus.labelColor
                ChallengeStatus.ACCEPTED -> challengeStatus.backgroundColor
                ChallengeStatus.IN_PROGRESS -> challengeStatus.backgroundColor
            }
        }

    /**
     * For FAILED, AVAILABLE, ACCEPTED and IN_PROGRESS this gives the days left until endDate,
     * formatted with the configured micros setting. For EXPIRED it gives endDate formatted with
     * dateFormat, and for any other status it gives an empty string.
     */
    fun getDetailInfo(dateFormat: String): String =
        when (challengeStatus) {
            ChallengeStatus.FAILED, ChallengeStatus.AVAILABLE, ChallengeStatus.ACCEPTED, ChallengeStatus.IN_PROGRESS -> {
                // This reads the configuration from RewardsProvider.factory on every call, so the
                // factory must be set up before any detail text is built.
                formatNumber(endDate.remainingDays(),
                    RewardsProvider.getConfiguration().getLocale())
            }
            ChallengeStatus.EXPIRED -> endDate.toDateFormat(dateFormat)
            else -> ""
        }
}
