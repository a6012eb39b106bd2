/*
 * Converts single-item discount promotions between Promotion and DiscountDomain, with list helpers
 * for each direction. Reading a promotion uses only its first item and that item's price steps.
 * Each step becomes a PromotionPrices, which drops the original price. Writing a discount back
 * keys the price steps by the discount's sku and puts the domain price on every step as the
 * original price. The discount is then wrapped in a single PromotionItem.
 */
package com.dranero.android.deals.i_layers.mapper

import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.datasource.model.PromotionItem
import com.dranero.android.deals.datasource.model.PromotionPrice
import com.dranero.android.deals.datasource.model.PromotionPriceStep
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.DiscountDomain
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion.PromotionPrices

class DiscountMapper {

    /**
     * Keeps each step's range, price and rate but not its original price; toPromotionPriceStep
     * later refills that from the domain price.
     */
    private fun toPriceDomain(list: List<PromotionPriceStep>) =
        list.map { PromotionPrices(it.stepStart, it.stepEnd, it.price, it.discountRate) }

    /**
     * Every step gets sp as its original price, and a null rate becomes 0.0. A null list yields no
     * steps at all, so the sku then maps to an empty list.
     */
    private fun toPromotionPriceStep(sp: Double, list: List<PromotionPrices>?): List<PromotionPriceStep> {
        return list?.map {
            PromotionPriceStep(
                stepStart = it.stepStart,
                stepEnd = it.stepEnd,
                price = it.discountedPrice,
                originalPrice = sp,
                discountRate = it.discountedRate?.toDouble() ?: 0.0
            )
        }
            ?: emptyList()

    }

    /**
     * The sku's step list is the only entry in the map, and the first constructor argument is left
     * null.
     */
    private fun toPromotionPrices(sku: String, sp: Double, list: List<PromotionPrices>?): PromotionPrice {
        return PromotionPrice(null,
                mapOf(
                        sku to toPromotionPriceStep(sp, list)
                )
        )
    }

    fun toDiscountDomain(promotion: Promotion): DiscountDomain {
        val promotionItem = promotion.firstPromotionItem
        val prices = promotion.firstPromotionItemPrices

        // prices.first() throws when the first item has no price steps; otherwise the domain price
        // is that first step's original price. Package and container values are parsed with
        // toIntOrNull, so "12" gives 12 while a blank or non-numeric string gives 0.
        return DiscountDomain(
            promotion.generalId,
            promotion.sku,
            promotion.firstPromotionItem?.name,
            null,
            prices.first().originalPrice,
            promotionItem?.returnable ?: false,
            promotionItem?.maxQty,
            promotion.image,
            promotion.type,
            promotion.title,
            promotion.description,
            toPriceDomain(promotion.firstPromotionItemPrices),
            null,
            promotionItem?.packageUnitCount?.toIntOrNull() ?: 0,
            promotionItem?.packageItemCount?.toIntOrNull() ?: 0,
            promotionItem?.containerItemSize?.toIntOrNull() ?: 0,
            promotionItem?.containerUnit,
            promotionItem?.containerName
        )
    }

    /**
     * A null list gives an empty list, so callers always receive a list.
     */
    fun toDiscountDomainList(list: List<Promotion>?) =
        list?.map {
            toDiscountDomain(it)
        } ?: emptyList()

    /**
     * Int counts are written back with toString, so a value parsed to 0 from non-numeric text
     * comes back as "0". The main item takes the discount's sku, name, image, package and
     * container data, and limit.
     */
    fun toPromotion(discount: DiscountDomain): Promotion {
        return Promotion(
            discount.discountId,
            discount.discountId,
            discount.type.orEmpty(),
            discount.title,
            discount.description,
            discount.image,
            null,
            null,
            false,
            false,
            null,
            null,
            9999,
            null,
            toPromotionPrices(
                discount.sku,
                discount.price, discount.prices
            ),
            listOf(
                PromotionItem(
                    discount.sku,
                    discount.itemName.orEmpty(),
                    discount.itemName,
                    discount.image,
                    discount.packageUnitCount.toString(),
                    discount.packageItemCount.toString(),
                    discount.containerItemSize.toString(),
                    discount.containerUnit,
                    discount.containerName,
                    discount.returnable,
                    false,
                    0,
                    null,
                    true,
                    0,
                    discount.limit,
                    1,
                    9999
                )
            ),
            null,
            0,
            null,
            false
        )
    }

    /**
     * Returns null for a null list, whereas toDiscountDomainList returns an empty list.
     */
    fun toPromotionList(list: List<DiscountDomain>?) =
        list?.map {
            toPromotion(it)
        }

}
