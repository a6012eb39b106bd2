/*
 * Makes a bonus group parcelable by writing its id, then a count of bonus items, then each item's
 * own fields. The nested Creator reads them back in that same order and hands each item to
 * PromotionBonusItem.CREATOR.
 */
package com.dranero.android.deals.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionBonusGroup(
    val groupId: Int,
    val bonusItems: List<PromotionBonusItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        // The count goes before the items so createFromParcel knows how many nested items to read,
        // because the items carry no delimiter of their own.
        parcel.writeInt(bonusItems.size)
        bonusItems.forEach { bonusItem ->
            bonusItem.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionBonusGroup> = Creator()
    }

    class Creator: Parcelable.Creator<PromotionBonusGroup> {
        override fun createFromParcel(parcel: Parcel): PromotionBonusGroup {
            val groupId = parcel.readInt()
            var bonusItemCount = parcel.readInt()
            val bonusItems = ArrayList<PromotionBonusItem>(bonusItemCount)
            while (bonusItemCount != 0) {
                bonusItems.add(PromotionBonusItem.CREATOR.createFromParcel(parcel))
                bonusItemCount--
            }
            return PromotionBonusGroup(groupId,bonusItems)
        }

        override fun newArray(size: Int): Array<PromotionBonusGroup?> {
            return arrayOfNulls(size)
        }
    }
}
