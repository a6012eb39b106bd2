package com.dranero.android.rewards.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Representing a kind of package
 *
 * @param unitCount Unit Count
 * @param itemCount Package Quantity
 * @param pack Package code
 */
@Parcelize
data class Package(
    val unitCount: Int?,
    val itemCount: Int?,
    val packageId: String?,
    val name: String?,
    val materialType: String?,
    val pack: String?
) : Parcelable {

    /**
     * Combine all the information meaningful for the customer and return it
     * for displaying it to the user
     * @param pattern The format applied to the unit count and the name
     * @param name The name to display
     * @return A string the meaningful part of this object
     */
    fun getInfo(pattern: String, name: String?): String {
        // The name argument is used here, not the name property. A null argument gives an empty
        // string.
        var infoPack = name ?: ""
        // A null unitCount counts as 0, so the pattern applies only when there is more than one
        // unit.
        if (name != null && (unitCount ?: 0) > 1) {
            // The pattern gets unitCount first and name second. For example, "%dx %s" with 6 and
            // "Can" gives "6x Can".
            infoPack = String.format(pattern, unitCount, name)
        }
        return infoPack
    }
}
