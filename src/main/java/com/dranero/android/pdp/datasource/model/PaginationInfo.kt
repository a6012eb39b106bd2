/*
 * Carries the metadata for one page of a paged result and writes its four ints to a Parcel by
 * hand, reading them back in the same order.
 */
package com.dranero.android.pdp.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PaginationInfo(
    val page: Int,
    val size: Int,
    val totalPages: Int,
    val totalElements: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is page, size, totalPages, totalElements. Changing it without also changing
     * createFromParcel would swap the values without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(size)
        parcel.writeInt(totalPages)
        parcel.writeInt(totalElements)
    }

    companion object CREATOR : Parcelable.Creator<PaginationInfo> {
        override fun createFromParcel(parcel: Parcel): PaginationInfo {
            return PaginationInfo(
                page = parcel.readInt(),
                size = parcel.readInt(),
                totalPages = parcel.readInt(),
                totalElements = parcel.readInt()
            )
        }

        /**
         * The array slots start as null.
         */
        override fun newArray(size: Int): Array<PaginationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
