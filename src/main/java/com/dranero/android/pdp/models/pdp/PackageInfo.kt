/*
 * Describes a product's package by name, unit count and item count, and parcels them as one string
 * followed by two ints.
 */
package com.dranero.android.pdp.models.pdp

import android.os.Parcel
import android.os.Parcelable

data class PackageInfo(
    val name: String,
    val unitCount: Int,
    val itemCount: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PackageInfo> {
            // Reads in the same order writeToParcel writes; the non-null assertion holds because
            // name is a non-null String when written.
            override fun createFromParcel(parcel: Parcel) =
                PackageInfo(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            override fun newArray(size: Int): Array<PackageInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(unitCount)
        parcel.writeInt(itemCount)
    }
}
