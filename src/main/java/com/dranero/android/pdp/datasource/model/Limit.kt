/*
 * Holds a daily and monthly integer limit and writes its Parcelable form by hand as two ints.
 */
package com.dranero.android.pdp.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class Limit(
    val daily: Int,
    val monthly: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values are read back by position, so daily must be written before monthly to match
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(daily)
        parcel.writeInt(monthly)
    }

    companion object CREATOR : Parcelable.Creator<Limit> {
        override fun createFromParcel(parcel: Parcel): Limit {
            return Limit(
                daily = parcel.readInt(),
                monthly = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Limit?> {
            return arrayOfNulls(size)
        }
    }
}
