/*
 * Moves one pricing step through a Parcel. Each of the two optional bounds is written as a 1/0
 * presence flag, followed by the value only when present. The discount rate, original price and
 * price follow as doubles in that fixed order. createFromParcel reads in the same order, so both
 * methods must change together.
 */
package com.dranero.android.deals.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionPriceStep(
    val stepStart: Int?,
    val stepEnd: Int?,
    val discountRate: Double,
    val originalPrice: Double,
    val price: Double
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A stepStart of 5 writes 1 then 5, while null writes just 0, so a record's length varies
        // and must be read sequentially.
        stepStart?.let { int ->
            parcel.writeInt(1)
            parcel.writeInt(int)
        } ?: parcel.writeInt(0)

        stepEnd?.let { int ->
            parcel.writeInt(1)
            parcel.writeInt(int)
        } ?: parcel.writeInt(0)

        parcel.writeDouble(discountRate)
        parcel.writeDouble(originalPrice)
        parcel.writeDouble(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionPriceStep> {
        override fun createFromParcel(parcel: Parcel): PromotionPriceStep {
            // Arguments are evaluated left to right, so each flag is read just before its value.
            return PromotionPriceStep(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PromotionPriceStep?> {
            return arrayOfNulls(size)
        }
    }
}
