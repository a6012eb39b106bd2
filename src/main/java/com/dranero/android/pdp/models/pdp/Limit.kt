/*
 * Carries daily and monthly limits and parcels them as two ints, daily first.
 */
package com.dranero.android.pdp.models.pdp

import android.os.Parcel
import android.os.Parcelable

data class Limit(
    val daily: Int,
    val monthly: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Limit> {
            // Kotlin evaluates arguments left to right, so the first int read becomes daily.
            override fun createFromParcel(parcel: Parcel) = Limit(parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int): Array<Limit?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(daily)
        parcel.writeInt(monthly)
    }
}
