/*
 * Holds one promotion's identity, prices, items, bonus steps and purchase limits, and derives
 * view-ready values from them. The getters compute the first item's prices, the used part of the
 * limit, the bonus steps in order and the unique free goods. The type predicates compare the type
 * string with the companion constants. Parcelable is written by hand, so writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, with each nullable field
 * behind a 1/0 presence flag.
 */
package com.dranero.android.pdp.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class Promotion(
    val generalId: String,
    val uniqueId: String,
    val type: String,
    val title: String?,
    val description: String?,
    val image: String?,
    val startDate: String?,
    val endDate: String?,
    val buyPack: Boolean,
    val priceByPack: Boolean,
    val packQty: Int?,
    val minItemsQty: Int?,
    val availableQty: Int?,
    val availableQtyForDisplay: PromotionQuantityDisplay?,
    val prices: PromotionPrice,
    val items: List<PromotionItem>?,
    val bonus: List<PromotionBonusGroup>?,
    val featured: Int? = 0,
    val limit: Limit?,
    val outOfStock: Boolean
): Parcelable {

    /**
     * Null when items is null or empty.
     */
    val firstPromotionItem get() = items?.firstOrNull()

    /**
     * Looks up the first item's SKU in prices.items and returns what is stored there. Falls back
     * to an empty list when that map is null or the lookup gives null.
     */
    val firstPromotionItemPrices get() =
        prices.items?.let { pricesMap ->
            pricesMap[firstPromotionItem?.sku ?: ""]
        } ?: emptyList()

    // Portion of the limit already used: configured limit minus what is still available
    val consumedLimit get() =
        Limit(
            daily = (limit?.daily ?: 0) - (availableQtyForDisplay?.today ?: 0),
            monthly = (limit?.monthly ?: 0) - (availableQtyForDisplay?.month ?: 0)
        )

    /**
     * Flattens the bonus steps of every group into one list and sorts it by stepStart, ascending.
     * The sort is stable, so steps with equal stepStart keep their group order. A null bonus gives
     * an empty list.
     */
    val bonusGroupList get() =
        (bonus ?: listOf())
            .flatMap { group -> group.bonusItems }
            .sortedBy { it.stepStart }

    // All free good items of all bonus steps, one per SKU
    val freeGoodsItems get() = (bonus ?: listOf())
        .asSequence()
        .map {  it.bonusItems }
        .flatten()
        .distinct()
        .map { it.items }
        .flatten()
        .distinctBy { freeGoodItem -> freeGoodItem.sku }
        .toList()

    fun isDiscount() = type == DISCOUNT_TYPE

    fun isSteppedDiscount() = type == STEPPED_DISCOUNT

    /**
     * True for both plain and stepped discounts; isFreeGoodPromotion does the same for free goods.
     */
    val isDiscountPromotion get() = isDiscount() || isSteppedDiscount()

    val isFreeGood get() = type == FREE_GOOD_TYPE

    fun isSteppedFreeGood() = type == STEPPED_FREE_GOOD

    fun isFreeGoodPromotion() = isFreeGood || isSteppedFreeGood()

    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! on the first three
     * strings throws if the parcel holds null there. Booleans come back as int 0/1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) PromotionQuantityDisplay.CREATOR.createFromParcel(parcel) else null,
        PromotionPrice.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) {
        // The size follows the presence flag, and that many items are then read back in their
        // written order.
        val size = parcel.readInt()
        ArrayList<PromotionItem>(size).apply {
            repeat(size) {
                add(PromotionItem.CREATOR.createFromParcel(parcel))
            }
        }
    } else null,
    if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        ArrayList<PromotionBonusGroup>(size).apply {
            repeat(size) {
                add(PromotionBonusGroup.CREATOR.createFromParcel(parcel))
            }
        }
    } else null,
    if (parcel.readInt() != 0) parcel.readInt() else null,
    if (parcel.readInt() != 0) Limit.CREATOR.createFromParcel(parcel) else null,
    parcel.readInt() != 0
    )

    /**
     * Each nullable value is written as 1 followed by the value, or as a single 0. Booleans are
     * written as 1 or 0.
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
        parcel.writeInt(if (buyPack) 1 else 0)
        parcel.writeInt(if (priceByPack) 1 else 0)
        if (packQty != null) {
            parcel.writeInt(1)
            parcel.writeInt(packQty)
        } else {
            parcel.writeInt(0)
        }
        if (minItemsQty != null) {
            parcel.writeInt(1)
            parcel.writeInt(minItemsQty)
        } else {
            parcel.writeInt(0)
        }
        if (availableQty != null) {
            parcel.writeInt(1)
            parcel.writeInt(availableQty)
        } else {
            parcel.writeInt(0)
        }
        if (availableQtyForDisplay != null) {
            parcel.writeInt(1)
            availableQtyForDisplay.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Has no presence flag because prices is non-nullable, so the constructor reads it
        // directly.
        prices.writeToParcel(parcel, 0)
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (bonus != null) {
            parcel.writeInt(1)
            parcel.writeInt(bonus.size)
            bonus.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // Featured defaults to 0 but can still be null, so it gets a flag like the other optional
        // values.
        if (featured != null) {
            parcel.writeInt(1)
            parcel.writeInt(featured)
        } else {
            parcel.writeInt(0)
        }
        if (limit != null) {
            parcel.writeInt(1)
            limit.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Written last, to match the final read in the Parcel constructor.
        parcel.writeInt(if (outOfStock) 1 else 0)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The type constants are the exact strings that the predicates compare type against.
     */
    companion object {
        const val DISCOUNT_TYPE = "DISCOUNT"
        const val STEPPED_DISCOUNT = "STEPPED_DISCOUNT"
        const val FREE_GOOD_TYPE = "FREE_GOOD"
        const val STEPPED_FREE_GOOD = "STEPPED_FREE_GOOD"

        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = object : Parcelable.Creator<Promotion> {
            override fun createFromParcel(parcel: Parcel): Promotion {
                return Promotion(parcel)
            }

            // Fills the array with nulls; the framework sets the elements later.
            override fun newArray(size: Int): Array<Promotion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
