/*
 * Holds one price tier of a promotion and parcels it manually. Each nullable field is written as
 * an int flag, 1 for present and 0 for null, followed by its value only when present.
 * discountedPrice is always written.
 */
package com.dranero.android.pdp.models.pdp

import android.os.Parcel
import android.os.Parcelable

data class PromotionPrices(
    val stepStart: Int?,
    val stepEnd: Int?,
    val discountedPrice: Double,
    val discountedRate: Double?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, stepStart 5 and stepEnd null write 1, 5, 0 before the price.
        if (stepStart != null) {
            parcel.writeInt(1)
            parcel.writeInt(stepStart)
        } else {
            parcel.writeInt(0)
        }
        if (stepEnd != null) {
            parcel.writeInt(1)
            parcel.writeInt(stepEnd)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeDouble(discountedPrice)
        if (discountedRate != null) {
            parcel.writeInt(1)
            parcel.writeDouble(discountedRate)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<PromotionPrices> {

        override fun createFromParcel(parcel: Parcel): PromotionPrices {
            // Kotlin evaluates the arguments left to right, so each flag is read before its value
            // and the reads stay in step with writeToParcel.
            return PromotionPrices(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PromotionPrices?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PromotionPrices> = Creator()
    }
}
