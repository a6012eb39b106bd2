/*
 * Holds one deal's data and lets it travel between Android components as a Parcelable. Computed
 * properties build views from the raw fields: bonus steps sorted by where they start, free-good
 * items with duplicate skus removed, and the price steps of the first item. The is* checks compare
 * the type string against the companion constants. writeToParcel and CREATOR.createFromParcel must
 * read and write fields in the same order. Each nullable field is written as a 1/0 presence int,
 * followed by its value only when that int is 1.
 */
package com.dranero.android.deals.datasource.model

import android.os.Parcel
import android.os.Parcelable

/**
 * generalId and type must be non-null, because createFromParcel forces both with !! when
 * rebuilding.
 */
data class Promotion(
        val generalId: String,
        val uniqueId: String?,
        val type: String,
        val title: String?,
        val description: String?,
        val image: String?,
        val startDate: String?,
        val endDate: String?,
        val buyPack: Boolean?,
        val priceByPack: Boolean?,
        val packQty: Int?,
        val minItemsQty: Int?,
        val availableQty: Int = 0,
        val availableQtyForDisplay: PromotionQuantityDisplay?,
        val prices: PromotionPrice?,
        val items: List<PromotionItem>?,
        val bonus: List<PromotionBonusGroup>?,
        val featured: Int?,
        val limit: Limit?,
        val outOfStock: Boolean

) : Parcelable {

    /**
     * Puts the bonus items of every group into one list, sorted ascending by stepStart. For
     * example, groups holding steps starting at 5 and 1, plus a group holding 3, give 1, 3, 5. The
     * list is empty when bonus is null.
     */
    val bonusGroupList: List<PromotionBonusItem> get() =
            bonus.orEmpty().map { it.bonusItems }.flatten().sortedBy { it.stepStart }

    /**
     * Drops null bonus items, collects all their items and keeps only the first item seen for each
     * sku. So two steps that both list the same sku yield it once.
     */
    val freeGoodsItems: List<PromotionItem> get() =
            bonus.orEmpty()
                    .asSequence()
                    .map { it.bonusItems }
                    .flatten()
                    .filterNotNull()
                    .map { it.items }
                    .flatten()
                    .distinctBy { it.sku }
                    .toList()

    val firstPromotionItem: PromotionItem? get() =
            items?.firstOrNull()

    /**
     * Looks up the price steps keyed by the first item's sku. The result is empty when prices, its
     * items or that entry is missing.
     */
    val firstPromotionItemPrices: List<PromotionPriceStep> get() =
            prices?.items?.get(firstPromotionItem?.sku ?: "").orEmpty()

    /**
     * This is the first item's sku, or an empty string when there are no items.
     */
    val sku
        get() = firstPromotionItem?.sku ?: ""

    /**
     * Each group check accepts both the plain type and its stepped variant.
     */
    fun isDiscountPromotion() = isDiscount() || isSteppedDiscount()
    fun isFreeGoodPromotion() = isFreeGood() || isSteppedFreeGood()
    fun isDiscount() = type == DISCOUNT_TYPE
    fun isFreeGood() = type == FREE_GOOD_TYPE
    fun isInteractiveCombo() = type == INTERACTIVE_COMBO
    fun isSteppedDiscount() = type == STEPPED_DISCOUNT
    fun isSteppedFreeGood() = type == STEPPED_FREE_GOOD
    /**
     * This is a substring match, so INTERACTIVE_COMBO, or any other type containing COMBO, counts
     * as a combo. INTERACTIVE_COMBO is therefore true for both isCombo and isInteractiveCombo.
     */
    fun isCombo() = type.contains(COMBO)


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(generalId)
        out.writeString(uniqueId)
        out.writeString(type)
        out.writeString(title)
        out.writeString(description)
        out.writeString(image)
        out.writeString(startDate)
        out.writeString(endDate)

        // Encoding is flag 1 then the value, or a lone 0 for null. Booleans are stored as 1 or 0.
        buyPack?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)

        priceByPack?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)

        packQty?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        minItemsQty?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        // availableQty is never null, so it has no presence flag.
        out.writeInt(availableQty)

        // Nested parcelables are written inline and read back through their own CREATOR in the
        // same position.
        availableQtyForDisplay?.let {
            out.writeInt(1)
            it.writeToParcel(out, 0)
        } ?: out.writeInt(0)

        prices?.let {
            out.writeInt(1)
            it.writeToParcel(out, 0)
        } ?: out.writeInt(0)

        // A list is written as flag, size, then its elements. Null gives 0, an empty list gives 1,
        // 0, and two items give 1, 2, item, item.
        items?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(out, 0)
            }
        } ?: out.writeInt(0)

        bonus?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { bn ->
                bn.writeToParcel(out, 0)
            }
        } ?: out.writeInt(0)

        featured?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        limit?.let {
            out.writeInt(1)
            it.writeToParcel(out, 0)
        } ?: out.writeInt(0)

        // outOfStock is non-null and is written as 1/0 without a flag.
        out.writeInt(if (outOfStock) 1 else 0)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = object : Parcelable.Creator<Promotion> {
            override fun createFromParcel(parcel: Parcel): Promotion {
                val generalId = parcel.readString()
                val uniqueId = parcel.readString()
                val type = parcel.readString()
                val title = parcel.readString()
                val description = parcel.readString()
                val image = parcel.readString()
                val startDate = parcel.readString()
                val endDate = parcel.readString()

                // Reads the presence flag first; the value is read only when the flag is nonzero,
                // keeping the read position in step with writeToParcel.
                val buyPack = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else null

                val priceByPack = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else null

                val packQty: Int? = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null

                val minItemsQty: Int? = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null

                val availableQty: Int = parcel.readInt()

                val availableQtyForDisplay: PromotionQuantityDisplay? = if (parcel.readInt() != 0) {
                    PromotionQuantityDisplay.CREATOR.createFromParcel(parcel)
                } else null

                val promoPrice: PromotionPrice? = if (parcel.readInt() != 0) {
                    PromotionPrice.CREATOR.createFromParcel(parcel)
                } else null

                val items: ArrayList<PromotionItem>? = if (parcel.readInt() != 0) {
                    val listSize = parcel.readInt()
                    ArrayList<PromotionItem>(listSize).apply {
                        // Counts down from listSize. Each createFromParcel call consumes exactly
                        // one element's data.
                        var i = listSize; while (i != 0) {
                        add(PromotionItem.CREATOR.createFromParcel(parcel))
                        i--
                    }
                    }
                } else null

                val bonuses: ArrayList<PromotionBonusGroup>? = if (parcel.readInt() != 0) {
                    val bnSize = parcel.readInt()
                    ArrayList<PromotionBonusGroup>(bnSize).apply {
                        var i = bnSize; while (i != 0) {
                        add(PromotionBonusGroup.CREATOR.createFromParcel(parcel))
                        i--
                    }
                    }
                } else null

                val featured: Int? = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null

                val limit: Limit? = if (parcel.readInt() != 0) {
                    Limit.CREATOR.createFromParcel(parcel)
                } else null


                val outOfStock = parcel.readInt() != 0

                // Throws a NullPointerException if generalId or type was written as null.
                return Promotion(generalId!!, uniqueId, type!!, title, description, image, startDate, endDate, buyPack, priceByPack, packQty
                        , minItemsQty, availableQty, availableQtyForDisplay, promoPrice, items, bonuses, featured, limit, outOfStock)
            }

            override fun newArray(size: Int): Array<Promotion?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * These constants are compared for equality with type by the is* checks.
         */
        const val FREE_GOOD_TYPE = "FREE_GOOD"

        const val STEPPED_FREE_GOOD = "STEPPED_FREE_GOOD"

        const val DISCOUNT_TYPE = "DISCOUNT"

        const val INTERACTIVE_COMBO = "INTERACTIVE_COMBO"

        const val STEPPED_DISCOUNT = "STEPPED_DISCOUNT"

        /**
         * isCombo matches this as a substring of type rather than as an exact value.
         */
        const val COMBO = "COMBO"
    }
}
