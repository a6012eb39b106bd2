/*
 * A Parcelable group pairing an integer id with a list of PromotionBonusItem tiers. writeToParcel
 * writes the id, then the item count, then each item's own fields; createFromParcel reads them
 * back in exactly that order and hands each item to PromotionBonusItem.CREATOR, so both sides must
 * stay in step.
 */
package com.dranero.android.pdp.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionBonusGroup(
    val groupId: Int,
    val bonusItems: List<PromotionBonusItem>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PromotionBonusGroup> {

        override fun createFromParcel(parcel: Parcel): PromotionBonusGroup {
            return PromotionBonusGroup(
                groupId = parcel.readInt(),
                bonusItems = mutableListOf<PromotionBonusItem>().apply {
                    // The count written just before the items sets how many reads follow; a count
                    // of 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(PromotionBonusItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PromotionBonusGroup?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The items are iterated over a copied snapshot, so the count and the items written come
        // from the same list.
        bonusItems.toList().run {
            parcel.writeInt(groupId)
            parcel.writeInt(count())
            forEach {
                it.writeToParcel(parcel, 0)
            }
        }
    }
}
