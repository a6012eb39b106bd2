/*
 * Describes one free-goods deal, with its pricing reason, quantity cap, expiry and the candidate
 * items, and flattens itself into a Parcel field by field. Its items are written through
 * FreeGoodItem's own writeToParcel and rebuilt through FreeGoodItem.CREATOR. So the item layout is
 * nested inside this class's layout. Equality and hashing cover every field, including the item
 * list.
 */
package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

class FreeGood(
    val dealId: String,
    val pricingReason: String,
    val maxQuantity: Double,
    val items: List<FreeGoodItem>,
    val isRequired: Boolean,
    val expirationDate: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dealId)
        parcel.writeString(pricingReason)
        parcel.writeDouble(maxQuantity)
        // The item count goes ahead of the items so createFromParcel knows how many nested
        // FreeGoodItem records to read before it reaches isRequired.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, 0) }
        // The Parcel stores the Boolean as 1 or 0, and createFromParcel reads it back by testing
        // for non-zero.
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeString(expirationDate)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreeGood) return false

        if (dealId != other.dealId) return false
        if (pricingReason != other.pricingReason) return false
        // compareTo is used instead of == so that NaN matches NaN and 0.0 differs from -0.0, which
        // agrees with Double.hashCode used in hashCode.
        if (maxQuantity.compareTo(other.maxQuantity) != 0) return false
        // List equality compares the items in order using the equals that FreeGoodItem's data
        // class generates.
        if (items != other.items) return false
        if (isRequired != other.isRequired) return false
        if (expirationDate != other.expirationDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dealId.hashCode()
        result = 31 * result + pricingReason.hashCode()
        result = 31 * result + maxQuantity.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (if (isRequired) 1 else 0)
        result = 31 * result + expirationDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "FreeGood(dealId=$dealId, pricingReason=$pricingReason, maxQuantity=$maxQuantity, items=$items, isRequired=$isRequired, expirationDate=$expirationDate)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreeGood> {
            // Kotlin evaluates constructor arguments left to right, so the reads here run in
            // exactly the order writeToParcel wrote the fields.
            override fun createFromParcel(parcel: Parcel) = FreeGood(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                mutableListOf<FreeGoodItem>().also { list ->
                    val itemCount = parcel.readInt()
                    // If the count is zero, the loop is skipped and the deal gets an empty item
                    // list.
                    repeat(itemCount) {
                        list.add(FreeGoodItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<FreeGood?> = arrayOfNulls(size)
        }
    }
}
