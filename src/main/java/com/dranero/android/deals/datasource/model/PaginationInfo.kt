/*
 * Parcelable page metadata, with the current page, page size and page and element totals.
 */
package com.dranero.android.deals.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PaginationInfo(
    val page: Int,
    val size: Int,
    val totalPages: Int,
    val totalElements: Int
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PaginationInfo> {
        override fun createFromParcel(parcel: Parcel): PaginationInfo {
            // The arguments follow the write order in writeToParcel (page, size, totalPages,
            // totalElements), and both sides must change together.
            return PaginationInfo(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PaginationInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(size)
        parcel.writeInt(totalPages)
        parcel.writeInt(totalElements)
    }

    override fun describeContents(): Int {
        return 0
    }
}
