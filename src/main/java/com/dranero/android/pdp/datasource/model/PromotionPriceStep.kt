/*
 * Writes one price step to a Parcel and reads it back: optional start and end bounds plus a
 * discount rate, an original price and a final price. Each bound is written as a 0/1 flag and,
 * when the flag is 1, its value. The three doubles always follow in a fixed order, which
 * createFromParcel reads by position.
 */
package com.dranero.android.pdp.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionPriceStep(
    val stepStart: Int?,
    val stepEnd: Int?,
    val discountRate: Double,
    val originalPrice: Double,
    val price: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (stepStart != null) {
            dest.writeInt(1)
            dest.writeInt(stepStart)
        } else {
            dest.writeInt(0)
        }

        if (stepEnd != null) {
            dest.writeInt(1)
            dest.writeInt(stepEnd)
        } else {
            dest.writeInt(0)
        }

        dest.writeDouble(discountRate)
        dest.writeDouble(originalPrice)
        dest.writeDouble(price)
    }

    companion object CREATOR : Parcelable.Creator<PromotionPriceStep> {
        override fun createFromParcel(parcel: Parcel): PromotionPriceStep {
            // Kotlin evaluates arguments left to right, so the reads happen in the order they were
            // written: start flag and value, end flag and value, then discountRate, originalPrice
            // and price.
            return PromotionPriceStep(
                when {
                    parcel.readInt() != 0 -> parcel.readInt()
                    else -> null
                },
                when {
                    parcel.readInt() != 0 -> parcel.readInt()
                    else -> null
                },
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
