/*
 * A hand-written Parcelable for one price step. The nullable step bounds and rate go through
 * writeValue and readValue so that null survives, while discountedPrice is written as a plain
 * double.
 */
package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion

import android.os.Parcel
import android.os.Parcelable

/** One price step of a promotion: from stepStart to stepEnd items, each at discountedPrice. */
data class PromotionPrices(
    val stepStart: Int?,
    val stepEnd: Int?,
    val discountedPrice: Double,
    val discountedRate: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(stepStart)
        parcel.writeValue(stepEnd)
        parcel.writeDouble(discountedPrice)
        parcel.writeValue(discountedRate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionPrices> {
            // Arguments follow the write order, which is also the constructor's order: stepStart,
            // stepEnd, discountedPrice, discountedRate.
            override fun createFromParcel(parcel: Parcel) = PromotionPrices(
                parcel.readValue(null) as Int?, parcel.readValue(null) as Int?,
                parcel.readDouble(), parcel.readValue(null) as Double?
            )

            override fun newArray(size: Int) = arrayOfNulls<PromotionPrices>(size)
        }
    }
}
