/*
 * Writes a list of promotions and optional pagination data into an Android Parcel and rebuilds
 * them from it. writeToParcel and CREATOR.createFromParcel must follow the same order: a count,
 * each Promotion, then a 0/1 flag with the pagination data only when the flag is 1.
 */
package com.dranero.android.pdp.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionList(
    val unifiedPromotions: List<Promotion>,
    val pagination: PaginationInfo?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unifiedPromotions.size)
        // Each element writes itself in turn, so the reader relies on the count above to know how
        // many to read back.
        unifiedPromotions.forEach { it.writeToParcel(dest, 0) }

        if (pagination != null) {
            dest.writeInt(1)
            pagination.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionList> {
        override fun createFromParcel(parcel: Parcel): PromotionList {
            val sizeUnifiedList: Int = parcel.readInt()
            val unifiedPromotions = ArrayList<Promotion>(sizeUnifiedList)
            for (i in 0 until sizeUnifiedList) {
                unifiedPromotions.add(Promotion.CREATOR.createFromParcel(parcel))
            }

            // Any nonzero flag means pagination data follows; a 0 yields null and nothing more is
            // read.
            val pagination = when {
                parcel.readInt() != 0 -> PaginationInfo.createFromParcel(parcel)
                else -> null
            }

            return PromotionList(unifiedPromotions, pagination)
        }

        override fun newArray(size: Int): Array<PromotionList?> {
            return arrayOfNulls(size)
        }
    }
}
