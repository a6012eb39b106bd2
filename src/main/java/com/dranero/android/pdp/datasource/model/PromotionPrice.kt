/*
 * Writes a pack-level price ladder and a map of per-key price ladders to a Parcel and reads them
 * back; either may be null. For each of the two, the writer emits a 0/1 presence flag, then a
 * count, then the entries. CREATOR reads the same sequence in the same order, so any change to one
 * side must be made on the other as well.
 */
package com.dranero.android.pdp.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionPrice(
    val pack: List<PromotionPriceStep>? = null,
    val items: Map<String, List<PromotionPriceStep>>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: a pack of two steps writes 1, 2, then both steps' fields; a null pack writes
        // only 0.
        if (pack != null) {
            dest.writeInt(1)
            dest.writeInt(pack.size)
            pack.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }

        if (items != null) {
            dest.writeInt(1)
            dest.writeInt(items.size)
            // Each map entry is written as its key string, its step count, then its steps, so
            // lists of different lengths can share one stream.
            items.forEach { (key, steps) ->
                dest.writeString(key)
                dest.writeInt(steps.size)
                steps.forEach { it.writeToParcel(dest, 0) }
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionPrice> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PromotionPrice {
            val pack = when {
                parcel.readInt() != 0 -> {
                    val stepsSize: Int = parcel.readInt()
                    val steps = ArrayList<PromotionPriceStep>(stepsSize)

                    for (i in 0 until stepsSize) {
                        steps.add(PromotionPriceStep.createFromParcel(parcel))
                    }
                    steps
                }
                else -> null
            }

            val items = when {
                parcel.readInt() != 0 -> {
                    val itemsSize: Int = parcel.readInt()
                    // LinkedHashMap keeps entries in the order they were read, which is the order
                    // the source map iterated them when it was written.
                    val items = LinkedHashMap<String?, List<PromotionPriceStep>>(itemsSize)
                    for (i in 0 until itemsSize) {
                        val itemKey: String? = parcel.readString()
                        val steps = mutableListOf<PromotionPriceStep>()
                        // The count has to be read before the steps because it sets how many steps
                        // the inner loop reads for this key.
                        val stepsListSize: Int = parcel.readInt()
                        for (j in 0 until stepsListSize) {
                            steps.add(PromotionPriceStep.createFromParcel(parcel))
                        }
                        items.put(itemKey, steps)
                    }
                    // keys read from the parcel are taken as they are, without a null check
                    items as Map<String, List<PromotionPriceStep>>
                }
                else -> null
            }

            return PromotionPrice(pack, items)
        }

        override fun newArray(size: Int): Array<PromotionPrice?> {
            return arrayOfNulls(size)
        }
    }
}
