/*
 * Writes seven optional counts to a Parcel and reads them back. Every field uses the same
 * encoding: a 1 followed by the int, or a single 0 for null. A parcel therefore holds between 7
 * and 14 ints. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order, today through total.
 */
package com.dranero.android.pdp.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionQuantityDisplay(
    val today: Int?,
    val week: Int?,
    val month: Int?,
    val year: Int?,
    val user: Int?,
    val group: Int?,
    val total: Int?
) : Parcelable {
    /**
     * Returns 0 because only ints are written, so there are no file descriptors to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: today = 5 writes 1 then 5; today = null writes only 0, and week's flag follows
        // directly.
        if (today != null) {
            dest.writeInt(1)
            dest.writeInt(today)
        } else {
            dest.writeInt(0)
        }

        if (week != null) {
            dest.writeInt(1)
            dest.writeInt(week)
        } else {
            dest.writeInt(0)
        }

        if (month != null) {
            dest.writeInt(1)
            dest.writeInt(month)
        } else {
            dest.writeInt(0)
        }

        if (year != null) {
            dest.writeInt(1)
            dest.writeInt(year)
        } else {
            dest.writeInt(0)
        }

        if (user != null) {
            dest.writeInt(1)
            dest.writeInt(user)
        } else {
            dest.writeInt(0)
        }

        if (group != null) {
            dest.writeInt(1)
            dest.writeInt(group)
        } else {
            dest.writeInt(0)
        }

        if (total != null) {
            dest.writeInt(1)
            dest.writeInt(total)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionQuantityDisplay> {
        override fun createFromParcel(parcel: Parcel): PromotionQuantityDisplay {
            // Kotlin evaluates arguments left to right, so each when block reads its flag and
            // optional value in declaration order. Reordering the constructor parameters without
            // matching writeToParcel would shift every later field.
            return PromotionQuantityDisplay(
                when {
                    parcel.readInt() != 0 -> parcel.readInt()
                    else -> null
                },
                when {
                    parcel.readInt() != 0 -> parcel.readInt()
                    else -> null
                },
                when {
                    parcel.readInt() != 0 -> parcel.readInt()
                    else -> null
                },
                when {
                    parcel.readInt() != 0 -> parcel.readInt()
                    else -> null
                },
                when {
                    parcel.readInt() != 0 -> parcel.readInt()
                    else -> null
                },
                when {
                    parcel.readInt() != 0 -> parcel.readInt()
                    else -> null
                },
                when {
                    parcel.readInt() != 0 -> parcel.readInt()
                    else -> null
                },
            )
        }

        override fun newArray(size: Int): Array<PromotionQuantityDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
