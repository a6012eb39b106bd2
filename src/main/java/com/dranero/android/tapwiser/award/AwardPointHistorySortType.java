/*
 * Names six sort orders for award point history, three fields each ascending or descending.
 */
package com.dranero.android.tapwiser.award;

public enum AwardPointHistorySortType {
    DATE_ASC,
    DATE_DESC,
    PTS_DESCRIPTION_ASC,
    PT_DESCRIPTION_DESC,
    EARNED_ASC,
    EARNED_DESC
}
