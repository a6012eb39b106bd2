/*
 * An enrollment tile variant with optional image names and an optional image width.
 */
package com.dranero.android.rewards.models

data class EnrollmentTileSingleCellModel(
    val imageName: String?,
    val imageNameRedesign: String?,
    val imageWidth: Int?
) : EnrollmentTileModel()
