/*
 * Models a free-goods deal whose item quantities must add up to a rounded cap, and moves it
 * between Android components as a Parcelable. For example, a cap of 2.5 rounds to 3, so items of 1
 * and 2 fulfil it, while an empty list fulfils only a cap that rounds to 0.
 */
package com.dranero.android.checkout.entity

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.roundToInt

data class FreeGood2(
    val dealId: String,
    val pricingReason: String,
    val maxQuantity: Double,
    val items: List<FreeGoodItem2>,
    val isRequired: Boolean,
    val expirationDate: String
) : Parcelable {

    // True when the item quantities add up to the rounded maximum quantity.
    val isQuantityFulfilled: Boolean
        get() = items.map { it.quantity }.sum() == maxQuantity.roundToInt()

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        mutableListOf<FreeGoodItem2>().apply {
            // The list is count-prefixed to match writeToParcel, so each item then reads its own
            // fields in turn.
            val count = parcel.readInt()
            repeat(count) {
                add(FreeGoodItem2(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dealId)
        parcel.writeString(pricingReason)
        parcel.writeDouble(maxQuantity)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, 0) }
        // Booleans travel as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeString(expirationDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        "FreeGood(dealId=$dealId, pricingReason=$pricingReason, maxQuantity=$maxQuantity, items=$items, isRequired=$isRequired, expirationDate=$expirationDate)"

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs in order to rebuild the
         * object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreeGood2> {
            override fun createFromParcel(parcel: Parcel): FreeGood2 {
                return FreeGood2(parcel)
            }

            override fun newArray(size: Int): Array<FreeGood2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
