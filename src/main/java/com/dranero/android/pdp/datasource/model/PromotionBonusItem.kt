/*
 * A Parcelable bonus tier with optional step bounds, an optional bonus quantity and the
 * PromotionItem entries it applies to. Each nullable Int is stored as a presence flag followed by
 * the value only when present, and the item list is stored as a count followed by each item's
 * fields. The reader relies on the same field order as writeToParcel.
 */
package com.dranero.android.pdp.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionBonusItem(
    val stepStart: Int?,
    val stepEnd: Int?,
    val bonusQty: Int?,
    val items: List<PromotionItem>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PromotionBonusItem> {

        override fun createFromParcel(parcel: Parcel): PromotionBonusItem {
            // Named arguments are evaluated top to bottom, which matches the write order. For
            // example, stepStart = 5 is written as 1, 5: the flag is non-zero, so 5 is read. A
            // null is written as a lone 0, so takeIf yields null and no second Int is consumed.
            return PromotionBonusItem(
                stepStart = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                stepEnd = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                bonusQty = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                items = mutableListOf<PromotionItem>().apply {
                    repeat(parcel.readInt()) {
                        add(PromotionItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PromotionBonusItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        stepStart?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)

        stepEnd?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)

        bonusQty?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)

        // Items are written last, after the three optional Ints, so the reader can take the count
        // and read exactly that many PromotionItem records.
        items.run {
            parcel.writeInt(count())
            forEach {
                it.writeToParcel(parcel, 0)
            }
        }
    }
}
