/*
 * Holds a free-goods promotion as a domain value, either copied field by field from a Promotion
 * row or rebuilt from an Android Parcel. writeToParcel writes the fields in a fixed order. The
 * nullable limit and both lists are preceded by a 1/0 presence marker, and each list is also
 * preceded by its size. Creator.createFromParcel reads the values back in exactly that order, so
 * adding, removing or reordering a field means changing both methods together. Nested
 * PromotionPrices and FreeGoodItem entries go through their own writeToParcel and CREATOR.
 */
package com.dranero.android.deals.i_layers.i_deals.ii_domain.main

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.deals.i_layers.i_deals.ii_domain.base.BasePromotion
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion.FreeGoodItem
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion.Promotion
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion.PromotionPrices

data class FreeGoodDomain(
    val discountId: String,
    val sku: String,
    val itemName: String?,
    val volume: String?,
    val price: Double,
    val returnable: Boolean,
    val limit: Int?,
    val image: String?,
    val type: String?,
    val title: String?,
    val description: String?,
    val prices: List<PromotionPrices>?,
    val freeGoods: List<FreeGoodItem>?,
    override val packageUnitCount: Int,
    override val packageItemCount: Int,
    override val containerItemSize: Int,
    override val containerUnit: String?,
    override val containerName: String?
) : BasePromotion() {

    /**
     * Keeps the first two space-separated words: "Cola Zero 2L Can" gives "Cola Zero", a one-word
     * name comes back unchanged, and a null itemName gives "". A double space yields an empty
     * token, so "A  B" gives "A ".
     */
    fun getSimpleName(): String {
        return itemName?.split(" ")?.take(2)?.joinToString(" ") ?: ""
    }

    /**
     * Copies every field one-to-one from the entity, with no conversion or defaulting.
     */
    constructor(promotion: Promotion) : this(
        discountId = promotion.discountId,
        sku = promotion.sku,
        itemName = promotion.itemName,
        volume = promotion.volume,
        price = promotion.price,
        returnable = promotion.returnable,
        limit = promotion.limit,
        image = promotion.image,
        type = promotion.type,
        title = promotion.title,
        description = promotion.description,
        prices = promotion.prices,
        freeGoods = promotion.freeGoods,
        packageUnitCount = promotion.packageUnitCount,
        packageItemCount = promotion.packageItemCount,
        containerItemSize = promotion.containerItemSize,
        containerUnit = promotion.containerUnit,
        containerName = promotion.containerName

    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountId)
        parcel.writeString(sku)
        parcel.writeString(itemName)
        parcel.writeString(volume)
        parcel.writeDouble(price)
        // The Boolean is stored as an Int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (returnable) 1 else 0)
        // The marker lets the reader tell null apart from any real Int value, since the value
        // itself is written only when the marker is 1.
        if (limit != null) {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(image)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)

        // The layout is marker, size, then each element. A null list writes only 0, while an empty
        // list writes 1 followed by 0, so the two states survive the round trip.
        if (prices != null) {
            parcel.writeInt(1)
            parcel.writeInt(prices.size)
            // Each element is written with flags 0 rather than the caller's flags.
            prices.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        if (freeGoods != null) {
            parcel.writeInt(1)
            parcel.writeInt(freeGoods.size)
            freeGoods.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        // The volumetry fields come after both lists, and the reader expects them in this same
        // position.
        parcel.writeInt(packageUnitCount)
        parcel.writeInt(packageItemCount)
        parcel.writeInt(containerItemSize)
        parcel.writeString(containerUnit)
        parcel.writeString(containerName)
    }

    class Creator : Parcelable.Creator<FreeGoodDomain> {
        override fun createFromParcel(parcel: Parcel): FreeGoodDomain {
            // discountId and sku are non-null, so the writer always puts a string at these two
            // positions; the reader asserts that with !!.
            val discountId = parcel.readString()!!
            val sku = parcel.readString()!!
            val itemName = parcel.readString()
            val volume = parcel.readString()
            val price = parcel.readDouble()
            val returnable = parcel.readInt() != 0
            // Reads the presence marker first, then reads the value only when the marker is
            // nonzero, mirroring the writer.
            val limit = if (parcel.readInt() != 0) parcel.readInt() else null
            val image = parcel.readString()
            val type = parcel.readString()
            val title = parcel.readString()
            val description = parcel.readString()

            // Reads marker and size, then exactly size entries through PromotionPrices.CREATOR
            // into a list presized to that count.
            val prices = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<PromotionPrices>(size).apply {
                    repeat(size) {
                        add(PromotionPrices.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null

            // Same layout as prices, but the entries are read through FreeGoodItem.CREATOR.
            val freeGoods = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<FreeGoodItem>(size).apply {
                    repeat(size) {
                        add(FreeGoodItem.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null

            val packageUnitCount = parcel.readInt()
            val packageItemCount = parcel.readInt()
            val containerItemSize = parcel.readInt()

            val containerUnit = parcel.readString()

            val containerName = parcel.readString()

            return FreeGoodDomain(
                discountId, sku, itemName, volume, price, returnable,
                limit, image, type, title, description, prices, freeGoods,
                packageUnitCount, packageItemCount, containerItemSize, containerUnit, containerName
            )
        }

        override fun newArray(size: Int): Array<FreeGoodDomain?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FreeGoodDomain> = Creator()
    }
}
