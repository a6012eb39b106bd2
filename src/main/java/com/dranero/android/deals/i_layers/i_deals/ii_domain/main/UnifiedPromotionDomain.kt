/*
 * Wraps a unified promotion as a Deal that can be passed between Android components through a
 * Parcel. A secondary constructor copies its eight fields straight from a UnifiedPromotion entity.
 * writeToParcel writes all eight as strings in declaration order. Creator rebuilds the object
 * positionally through the primary constructor, so the order of the writeString calls must match
 * the constructor's parameter order.
 */
package com.dranero.android.deals.i_layers.i_deals.ii_domain.main

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.Deal
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.combo.UnifiedPromotion

data class UnifiedPromotionDomain(
    val generalId: String,
    val uniqueId: String,
    val type: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val startDate: String?,
    val endDate: String?
) : Deal(), Parcelable {
    constructor(unifiedPromotion: UnifiedPromotion) : this(
        generalId = unifiedPromotion.generalId,
        uniqueId = unifiedPromotion.uniqueId,
        type = unifiedPromotion.type,
        title = unifiedPromotion.title,
        description = unifiedPromotion.description,
        image = unifiedPromotion.image,
        startDate = unifiedPromotion.startDate,
        endDate = unifiedPromotion.endDate
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is a String, so each one is written with writeString, with no presence markers;
     * nullable fields rely on writeString accepting null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(generalId)
        parcel.writeString(uniqueId)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    class Creator : Parcelable.Creator<UnifiedPromotionDomain> {
        override fun createFromParcel(parcel: Parcel): UnifiedPromotionDomain {
            // Arguments are read positionally. The first two are generalId and uniqueId, which are
            // non-null and asserted with !!; the remaining six are nullable and passed through as
            // read.
            return UnifiedPromotionDomain(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UnifiedPromotionDomain?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The static CREATOR field is what the Parcelable mechanism uses to rebuild instances.
         */
        @JvmField val CREATOR: Parcelable.Creator<UnifiedPromotionDomain> = Creator()
    }
}
