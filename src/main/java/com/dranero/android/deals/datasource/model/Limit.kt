/*
 * Parcelable pair of daily and monthly integer limits.
 */
package com.dranero.android.deals.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class Limit(
    val daily: Int,
    val monthly: Int
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Limit> {
        override fun createFromParcel(parcel: Parcel): Limit {
            // Reads daily then monthly, the same order writeToParcel writes them, so swapping
            // either side would swap the two values.
            return Limit(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Limit?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(daily)
        parcel.writeInt(monthly)
    }

    override fun describeContents(): Int {
        return 0
    }
}
