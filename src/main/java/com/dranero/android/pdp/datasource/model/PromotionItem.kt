/*
 * A Parcelable product line inside a promotion, with display strings, package and container
 * details, quantity rules and optional bonus and stock values. writeToParcel writes every field in
 * declaration order. Strings go through writeString, Booleans become 1 or 0, and each nullable Int
 * becomes a flag of 1 plus the value, or a lone 0. createFromParcel reads them back in the same
 * sequence, so adding, removing or reordering a field means changing both methods together.
 */
package com.dranero.android.pdp.datasource.model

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

    companion object CREATOR : Parcelable.Creator<PromotionItem> {

        /**
         * sku and name are read with a non-null assertion, so a null string at those positions
         * throws a NullPointerException instead of building an item.
         */
        override fun createFromParcel(parcel: Parcel): PromotionItem {
            return PromotionItem(
                sku = parcel.readString()!!,
                name = parcel.readString()!!,
                description = parcel.readString(),
                image = parcel.readString(),
                packageUnitCount = parcel.readString(),
                packageItemCount = parcel.readString(),
                containerItemSize = parcel.readString(),
                containerUnit = parcel.readString(),
                containerName = parcel.readString(),
                returnable = parcel.readInt() != 0,
                fixedQty = parcel.readInt() != 0,
                qty = parcel.readInt(),
                itemBonusValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                updateMinItemQty = parcel.readInt() != 0,
                minQty = parcel.readInt(),
                maxQty = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                increment = parcel.readInt(),
                inventoryCount = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<PromotionItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order in createFromParcel exactly. inventoryCount is
     * always written with its flag, even when it is left at its default of null.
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
        parcel.writeInt(if (returnable) 1 else 0)
        parcel.writeInt(if (fixedQty) 1 else 0)
        parcel.writeInt(qty)
        itemBonusValue?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (updateMinItemQty) 1 else 0)
        parcel.writeInt(minQty)
        maxQty?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        parcel.writeInt(increment)
        // A null inventoryCount writes only 0. The reader then returns null without reading a
        // value.
        inventoryCount?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
    }

    /**
     * Keeps only the last two space-separated words: "Cola Zero 330ml Can" gives "330ml Can", and
     * a one-word name comes back unchanged. Consecutive spaces produce empty tokens, so "A  B"
     * gives " B".
     */
    val simpleName: String
        get() = name.split(" ").takeLast(2).joinToString(" ")
}
