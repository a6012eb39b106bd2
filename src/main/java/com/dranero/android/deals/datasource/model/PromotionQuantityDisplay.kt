/*
 * Carries seven optional counts and moves them through a Parcel. Each count is written as a
 * presence flag (1 or 0), followed by the value only when present, in the order today, week,
 * month, year, user, group, total. createFromParcel reads the same pairs by position into the
 * constructor, so reordering fields in either method would shift every later value.
 */
package com.dranero.android.deals.datasource.model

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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For today = 3 the parcel gets 1 then 3, and for null it gets only 0; a record of all
        // nulls is therefore seven zeros.
        today?.let { int ->
            parcel.writeInt(1)
            parcel.writeInt(int)
        } ?: parcel.writeInt(0)

        week?.let { int ->
            parcel.writeInt(1)
            parcel.writeInt(int)
        } ?: parcel.writeInt(0)

        month?.let { int ->
            parcel.writeInt(1)
            parcel.writeInt(int)
        } ?: parcel.writeInt(0)

        year?.let { int ->
            parcel.writeInt(1)
            parcel.writeInt(int)
        } ?: parcel.writeInt(0)

        user?.let { int ->
            parcel.writeInt(1)
            parcel.writeInt(int)
        } ?: parcel.writeInt(0)

        group?.let { int ->
            parcel.writeInt(1)
            parcel.writeInt(int)
        } ?: parcel.writeInt(0)

        total?.let { int ->
            parcel.writeInt(1)
            parcel.writeInt(int)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionQuantityDisplay> {
        override fun createFromParcel(parcel: Parcel): PromotionQuantityDisplay {
            // Kotlin evaluates constructor arguments left to right, so each flag read comes before
            // its value read, and each pair lands on the property written at the same position.
            return PromotionQuantityDisplay(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Returns an all-null array of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<PromotionQuantityDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
