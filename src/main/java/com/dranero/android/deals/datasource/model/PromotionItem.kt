/*
 * Flattens a promotion item into a parcel field by field and rebuilds it through Creator, which
 * reads the same fields in the same sequence. Reordering one side without the other shifts every
 * later read. Strings go through writeString and readString, booleans go as ints 1 or 0, and the
 * nullable integers itemBonusValue, maxQty and inventoryCount each use a presence flag followed by
 * the value.
 */
package com.dranero.android.deals.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionItem(
    val sku: String,
    val name: String,
    val description: String?,
    val image: String?,
    val packageUnitCount: String?,
    val packageItemCount: String?,
    val containerItemSize: String?,
    val containerUnit: String?,
    val containerName: String?,
    val returnable: Boolean,
    val fixedQty: Boolean,
    val qty: Int,
    val itemBonusValue: Int?,
    val updateMinItemQty: Boolean,
    val minQty: Int,
    val maxQty: Int?,
    val increment: Int,
    val inventoryCount: Int? = null
) : Parcelable {
    /**
     * Writes 18 fields. The nullable strings need no flag because Parcel.writeString accepts null
     * and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(packageUnitCount)
        parcel.writeString(packageItemCount)
        parcel.writeString(containerItemSize)
        parcel.writeString(containerUnit)
        parcel.writeString(containerName)
        // Booleans become 1 for true and 0 for false, and Creator treats any nonzero int as true.
        parcel.writeInt(if (returnable) 1 else 0)
        parcel.writeInt(if (fixedQty) 1 else 0)
        parcel.writeInt(qty)
        // Nullable values are written as a presence flag followed by the value
        if (itemBonusValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(itemBonusValue)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (updateMinItemQty) 1 else 0)
        parcel.writeInt(minQty)
        if (maxQty != null) {
            parcel.writeInt(1)
            parcel.writeInt(maxQty)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(increment)
        // inventoryCount is written last. An item with inventoryCount 5 ends with 1 then 5, and
        // one without it ends with a single 0.
        if (inventoryCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(inventoryCount)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionItem> = Creator()
    }

    class Creator: Parcelable.Creator<PromotionItem> {
        override fun createFromParcel(parcel: Parcel): PromotionItem {
            // Named arguments are evaluated in the order they are written, which matches
            // writeToParcel. The !! on sku and name throws if the parcel holds null there, which
            // writeToParcel cannot produce because those properties are non-null.
            return PromotionItem(
                sku             = parcel.readString()!!,
                name            = parcel.readString()!!,
                description     = parcel.readString(),
                image           = parcel.readString(),
                packageUnitCount = parcel.readString(),
                packageItemCount = parcel.readString(),
                containerItemSize = parcel.readString(),
                containerUnit   = parcel.readString(),
                containerName   = parcel.readString(),
                returnable      = parcel.readInt() != 0,
                fixedQty        = parcel.readInt() != 0,
                qty             = parcel.readInt(),
                itemBonusValue  = if (parcel.readInt() != 0) parcel.readInt() else null,
                updateMinItemQty= parcel.readInt() != 0,
                minQty          = parcel.readInt(),
                maxQty          = if (parcel.readInt() != 0) parcel.readInt() else null,
                increment       = parcel.readInt(),
                inventoryCount  = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<PromotionItem?> {
            return arrayOfNulls(size)
        }
    }
}
