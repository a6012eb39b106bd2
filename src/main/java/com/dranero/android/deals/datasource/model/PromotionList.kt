/*
 * Parcels a page of promotions as a count and each Promotion's own serialization, followed by an
 * optional PaginationInfo behind a 1 or 0 presence flag. Creator reads the promotions first and
 * the pagination flag after, mirroring the write order.
 */
package com.dranero.android.deals.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionList(
    val unifiedPromotions: List<Promotion>,
    val pagination: PaginationInfo?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unifiedPromotions.size)
        unifiedPromotions.forEach { promotion ->
            promotion.writeToParcel(parcel, 0)
        }
        // Pagination is written after all promotions, so its flag sits right after the last
        // promotion's data. With an empty list the parcel starts with 0, then the flag.
        if (pagination != null) {
            parcel.writeInt(1)
            pagination.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionList> = Creator()
    }

    class Creator: Parcelable.Creator<PromotionList> {
        override fun createFromParcel(parcel: Parcel): PromotionList {
            var unifiedPromotionsCount = parcel.readInt()
            val unifiedPromotions = ArrayList<Promotion>(unifiedPromotionsCount)
            while (unifiedPromotionsCount != 0) {
                unifiedPromotions.add(Promotion.CREATOR.createFromParcel(parcel))
                unifiedPromotionsCount--
            }

            // The promotions loop must finish before this point, because the pagination flag is
            // read from where the last promotion ended.
            return PromotionList(
                unifiedPromotions = unifiedPromotions,
                pagination = if (parcel.readInt() != 0) {
                    PaginationInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<PromotionList?> {
            return arrayOfNulls(size)
        }

    }
}
