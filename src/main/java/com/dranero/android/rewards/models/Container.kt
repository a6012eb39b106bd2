package com.dranero.android.rewards.models

import android.os.Parcelable
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.sdk.commons.extensions.formatNumber
import kotlinx.android.parcel.Parcelize

/**
 * The container specification of a product
 *
 * @param returnable Whether the package's container returnable or not
 * @param name The type of measurement container
 * @param itemSize The size of the item
 * @param unitOfMeasurement The sign of measurement
 */
@Parcelize
data class Container(
    val returnable: Boolean,
    val name: String,
    val itemSize: Int,
    val unitOfMeasurement: String
) : Parcelable {
    /**
     * Combine all the information meaningful for the customer and return it
     * for displaying it to the user
     * @return A string the meaningful part of this object
     */
    fun getInfo(): String =
        if (unitOfMeasurement.isNotEmpty()) {
            // Gives the number formatted for the configured locale, then the unit with no space,
            // then a space and the name. For example, 350, "ml" and "Bottle" give "350ml Bottle".
            itemSize.formatNumber(RewardsProvider.getConfiguration().getLocale()) +
                    unitOfMeasurement + " " +
                    name
        } else {
            ""
        }
}
