/*
 * Writes a product container to a Parcel by hand. writeToParcel and CREATOR must handle the same
 * four fields in the same order: name, itemSize, unitOfMeasurement, then returnable as an Int.
 */
package com.dranero.android.pdp.models.pdp

import android.os.Parcel
import android.os.Parcelable

/**
 * The container of a product: its name (e.g. "Bottle"), size and unit, and whether it is returnable.
 */
data class Container(
    val name: String?,
    val itemSize: Int,
    val unitOfMeasurement: String?,
    val returnable: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Container> {
            override fun createFromParcel(parcel: Parcel) = Container(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Container?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(itemSize)
        parcel.writeString(unitOfMeasurement)
        parcel.writeInt(if (returnable) 1 else 0)
    }
}
