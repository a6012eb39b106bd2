/*
 * Rating input kinds; STARS is the only one defined.
 */
package com.dranero.android.ratings.enums

enum class RatingType {
    STARS
}
