/*
 * Parcels one bonus tier made of three optional integers and a list of PromotionItem, and Creator
 * reads them back in exactly the write order. Each nullable integer becomes one int, 0 for absent
 * or 1 for present, followed by the value only when present. An absent value therefore takes one
 * slot and a present one takes two, so the reader must check each flag before deciding whether to
 * read a value.
 */
package com.dranero.android.deals.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionBonusItem(
    val stepStart: Int?,
    val stepEnd: Int?,
    val bonusQty: Int?,
    val items: List<PromotionItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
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

        if (bonusQty != null) {
            parcel.writeInt(1)
            parcel.writeInt(bonusQty)
        } else {
            parcel.writeInt(0)
        }

        // The items follow the three optional fields and are prefixed by their count. For two
        // items the parcel gets 2, then each item's fields in sequence through
        // PromotionItem.writeToParcel.
        parcel.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionBonusItem> = Creator()
    }

    class Creator : Parcelable.Creator<PromotionBonusItem> {
        override fun createFromParcel(parcel: Parcel): PromotionBonusItem {
            // Each flag is read first, and the value is read only when the flag is nonzero, which
            // keeps the parcel position aligned with what writeToParcel emitted.
            val stepStart = if (parcel.readInt() != 0) parcel.readInt() else null
            val stepEnd = if (parcel.readInt() != 0) parcel.readInt() else null
            val bonusQty = if (parcel.readInt() != 0) parcel.readInt() else null
            var itemsCount = parcel.readInt()
            val items = ArrayList<PromotionItem>(itemsCount)
            while (itemsCount != 0) {
                items.add(PromotionItem.CREATOR.createFromParcel(parcel))
                itemsCount--
            }
            return PromotionBonusItem(stepStart, stepEnd, bonusQty, items)
        }

        override fun newArray(size: Int): Array<PromotionBonusItem?> {
            return arrayOfNulls(size)
        }
    }
}
