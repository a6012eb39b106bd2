/*
 * An enrollment tile variant that holds its logo strings as a list of lists.
 */
package com.dranero.android.rewards.models

data class EnrollmentTileGridCellModel(
    val logos: ArrayList<ArrayList<String>>
) : EnrollmentTileModel()
