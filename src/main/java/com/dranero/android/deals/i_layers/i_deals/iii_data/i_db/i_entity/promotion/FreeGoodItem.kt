/*
 * A hand-written Parcelable for one free-good bonus step. writeToParcel and CREATOR must keep the
 * same order: items first, then quantity, quantityDivisor, stepEnd and stepStart.
 */
package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain

/** One bonus step of a free good: buying stepStart to stepEnd gives quantity of the items, per quantityDivisor bought. */
data class FreeGoodItem(
    val items: List<FreeGoodDomain>,
    val quantity: Int,
    val quantityDivisor: Int,
    val stepEnd: Int?,
    val stepStart: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(items)
        parcel.writeInt(quantity)
        parcel.writeInt(quantityDivisor)
        // writeValue keeps a null step bound, which writeInt could not, and readValue gives it
        // back as null.
        parcel.writeValue(stepEnd)
        parcel.writeValue(stepStart)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreeGoodItem> {
            // The typed list is read first with FreeGoodDomain's CREATOR. The !! holds because
            // items is non-null when it is written. The remaining reads follow the write order,
            // which is also the constructor's order.
            override fun createFromParcel(parcel: Parcel) = FreeGoodItem(
                parcel.createTypedArrayList(FreeGoodDomain.CREATOR)!!, parcel.readInt(), parcel.readInt(),
                parcel.readValue(null) as Int?, parcel.readValue(null) as Int?
            )

            override fun newArray(size: Int) = arrayOfNulls<FreeGoodItem>(size)
        }
    }
}
