/*
 * Opens the rating screen for the given RatingView.
 */
package com.dranero.android.ratings.config

import com.dranero.android.ratings.entities.RatingView

interface ActivityStart {
    fun openRatingActivity(value: RatingView)
}
