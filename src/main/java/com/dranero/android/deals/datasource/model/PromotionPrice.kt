/*
 * Moves a promotion price into an Android Parcel and back: an optional list of price steps and an
 * optional map from string keys to step lists. Each nullable collection is written as a presence
 * flag (1 or 0), then its size, then its entries. Each step uses PromotionPriceStep's own parcel
 * format. createFromParcel must read values in exactly the order writeToParcel writes them, so any
 * change to one method has to be matched in the other.
 */
package com.dranero.android.deals.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionPrice(
    val pack: List<PromotionPriceStep>?,
    val items: Map<String, List<PromotionPriceStep>>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null pack writes only the flag 0, while an empty list writes 1 and then size 0, so
        // reading keeps null and empty apart.
        pack?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { item -> item.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)

        items?.let { map ->
            parcel.writeInt(1)
            parcel.writeInt(map.size)
            // Each entry is written as key, step count, then the steps; for example, key "a" with
            // two steps writes the string, 2, then two step records.
            map.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeInt(value.size)
                value.forEach { item -> item.writeToParcel(parcel, 0) }
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionPrice> {
        override fun createFromParcel(parcel: Parcel): PromotionPrice {
            var pack: MutableList<PromotionPriceStep>? = null
            // A flag of 0 leaves pack null and skips the size read entirely, which keeps the
            // following map flag aligned.
            if (parcel.readInt() != 0) {
                pack = mutableListOf<PromotionPriceStep>().apply {
                    repeat(parcel.readInt()) { this.add(PromotionPriceStep.createFromParcel(parcel)) }
                }
            }

            // Keys are taken as read, without a null check
            var items: MutableMap<String?, MutableList<PromotionPriceStep>>? = null
            if (parcel.readInt() != 0) {
                items = mutableMapOf<String?, MutableList<PromotionPriceStep>>().apply {
                    repeat(parcel.readInt()) {
                        // Entries are inserted in read order, so a key that appears twice keeps
                        // only the last list read.
                        this[parcel.readString()] = mutableListOf<PromotionPriceStep>().apply {
                            repeat(parcel.readInt()) { this.add(PromotionPriceStep.createFromParcel(parcel)) }
                        }
                    }
                }

            }
            @Suppress("UNCHECKED_CAST")
            return PromotionPrice(pack, items as Map<String, List<PromotionPriceStep>>?)
        }

        /**
         * Returns an all-null array of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<PromotionPrice?> {
            return arrayOfNulls(size)
        }
    }
}
