/*
 * Describes a product promotion and converts it to and from an Android Parcel by hand.
 * writeToParcel writes five strings, then the price list, and Creator.createFromParcel reads them
 * back in the same order, so a field change must be mirrored on both sides. isDiscountPromotion
 * matches discountType against the two companion constants.
 */
package com.dranero.android.pdp.models.pdp

import android.os.Parcel
import android.os.Parcelable

data class ProductPromotion(
    val discountID: String?,
    val discountType: String?,
    val title: String?,
    val section: String?,
    val details: String?,
    val promotionPrices: List<PromotionPrices>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    private fun isDiscount() = discountType == DISCOUNT_TYPE
    private fun isSteppedDiscount() = discountType == STEPPED_DISCOUNT

    fun isDiscountPromotion() = isDiscount() || isSteppedDiscount()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountID)
        parcel.writeString(discountType)
        parcel.writeString(title)
        parcel.writeString(section)
        parcel.writeString(details)
        // A flag of 1 followed by the size lets the reader tell a null list from an empty one; for
        // example, two prices write 1, 2, then both entries.
        if (promotionPrices != null) {
            parcel.writeInt(1)
            parcel.writeInt(promotionPrices.size)
            promotionPrices.forEach { promotionPrices ->
                promotionPrices.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ProductPromotion> {

        override fun createFromParcel(parcel: Parcel): ProductPromotion {
            return ProductPromotion(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val list = arrayListOf<PromotionPrices>()
                    // The flag was consumed by the readInt above, so this one reads the count;
                    // each entry then reads from the shared parcel position.
                    repeat(parcel.readInt()) {
                        list.add(PromotionPrices.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<ProductPromotion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        const val DISCOUNT_TYPE = "DISCOUNT"
        const val STEPPED_DISCOUNT = "STEPPED_DISCOUNT"

        /**
         * The static CREATOR field is what the Android framework looks up to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPromotion> = Creator()
    }
}
