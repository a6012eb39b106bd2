/*
 * Holds one shared RatingConfig; reading it before assignment throws.
 */
package com.dranero.android.ratings.data.local

import com.dranero.android.ratings.entities.RatingConfig

object RatingConfigData {
    lateinit var ratingConfig: RatingConfig
}
