/*
 * Converts free-good promotions between Promotion and FreeGoodDomain, including the bonus goods
 * attached to them. Going out, the main good becomes the single PromotionItem and its price steps
 * are keyed by sku. Each FreeGoodItem becomes its own PromotionBonusGroup holding one bonus item,
 * whose items are the free goods converted by the same item builder. Coming in, only the first
 * promotion item and its price steps are read. Each bonus item in bonusGroupList becomes a
 * FreeGoodItem whose goods are thin FreeGoodDomain records carrying the promotion's id.
 */
package com.dranero.android.deals.i_layers.mapper

import com.dranero.android.deals.datasource.model.Promotion
import com.dranero.android.deals.datasource.model.PromotionBonusGroup
import com.dranero.android.deals.datasource.model.PromotionBonusItem
import com.dranero.android.deals.datasource.model.PromotionItem
import com.dranero.android.deals.datasource.model.PromotionPrice
import com.dranero.android.deals.datasource.model.PromotionPriceStep
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.FreeGoodDomain
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion.FreeGoodItem
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion.PromotionPrices

class FreeGoodsMapper {

    /**
     * A null list falls back to one step with no range, rate 0.0 and price equal to sp. With sp
     * 10.0, the sku therefore still gets one step priced 10.0 against an original 10.0. A non-null
     * list, even an empty one, is mapped as it is.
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
            ?: listOf(
                PromotionPriceStep(
                    stepStart = null,
                    stepEnd = null,
                    discountRate = 0.0,
                    price = sp,
                    originalPrice = sp
                )
            )
    }

    private fun toPromotionPrices(sku: String, sp: Double, list: List<PromotionPrices>?): PromotionPrice {
        return PromotionPrice(null,
                mapOf(
                        sku to toPromotionPriceStep(sp, list)
                )
        )
    }

    /**
     * position defaults to null for the main good, and toBonusItem passes the bonus item's
     * quantityDivisor here. Int counts are stored as strings via toString.
     */
    private fun toPromotionItem(domain: FreeGoodDomain, position: Int? = null) =
        PromotionItem(
            domain.sku,
            domain.itemName.orEmpty(),
            domain.itemName,
            domain.image,
            domain.packageUnitCount.toString(),
            domain.packageItemCount.toString(),
            domain.containerItemSize.toString(),
            domain.containerUnit,
            domain.containerName,
            domain.returnable,
            true,
            0,
            position,
            true,
            0,
            null,
            1,
            9999
        )

    /**
     * Step bounds and quantity are copied onto the bonus item, and every nested good is converted
     * with the same divisor.
     */
    private fun toBonusItem(item: FreeGoodItem): PromotionBonusItem {
        return PromotionBonusItem(
                stepEnd = item.stepEnd,
                stepStart = item.stepStart,
                bonusQty = item.quantity,
                items = item.items.map { freeGoodItem ->
                    toPromotionItem(
                        freeGoodItem,
                        item.quantityDivisor
                    )
                }
        )
    }

    /**
     * Each FreeGoodItem gets a separate group with a single bonus item and 0 as the first
     * argument. A null input gives null, so the promotion then has no bonus list.
     */
    private fun toBonusList(list: List<FreeGoodItem>?): List<PromotionBonusGroup>? {
        return list?.map {
            PromotionBonusGroup(
                    0,
                    listOf(toBonusItem(it))
            )
        }
    }

    /**
     * Uses firstOrNull on the first item's steps, so a promotion without price steps gets a price
     * of 0.0 instead of throwing. Count fields parsed with toIntOrNull fall back to 0. Bonus goods
     * are rebuilt by toListFreeGoodDomain under the promotion's generalId.
     */
    fun toFreeGoodDomain(freeGood: Promotion): FreeGoodDomain {
        val promotionItem = freeGood.firstPromotionItem
        val prices = freeGood.firstPromotionItemPrices

        return FreeGoodDomain(
            freeGood.generalId,
            freeGood.sku,
            promotionItem?.name,
            null,
            freeGood.firstPromotionItemPrices.firstOrNull()?.originalPrice ?: 0.0,
            promotionItem?.returnable ?: false,
            promotionItem?.maxQty,
            freeGood.image,
            freeGood.type,
            freeGood.title,
            freeGood.description,
            toPricesDomain(prices),
            toListFreeGoodDomain(freeGood.generalId, freeGood.bonusGroupList),
            promotionItem?.packageUnitCount?.toIntOrNull() ?: 0,
            promotionItem?.packageItemCount?.toIntOrNull() ?: 0,
            promotionItem?.containerItemSize?.toIntOrNull() ?: 0,
            promotionItem?.containerUnit,
            promotionItem?.containerName
        )
    }

    // Each price step keeps its range, price and discount rate
    private fun toPricesDomain(list: List<PromotionPriceStep>) = list.map { PromotionPrices(
            it.stepStart,
            it.stepEnd,
            it.price,
            it.discountRate
    ) }

    /**
     * Builds a nested free good from a bonus PromotionItem. It reuses the parent id, has a price
     * of 0.0, has null type, title, prices and freeGoods, and keeps only the item's own fields.
     */
    private fun toFreeGoodDomainItem(id: String, item: PromotionItem) = FreeGoodDomain(
            id,
            item.sku,
            item.name,
            null,
            0.0,
            item.returnable,
            null,
            item.image,
            null,
            null,
            null,
            null,
            null,
            item.packageUnitCount?.toIntOrNull() ?: 0,
            item.packageItemCount?.toIntOrNull() ?: 0,
            item.containerItemSize?.toIntOrNull() ?: 0,
            item.containerUnit,
            item.containerName
    )

    /**
     * A null bonusQty becomes a quantity of 1. The divisor is the first item's itemBonusValue, or
     * 1 when that value is null or the item list is empty. An empty group therefore yields
     * quantity 1, divisor 1 and no items. A null list stays null.
     */
    private fun toListFreeGoodDomain(id: String, list: List<PromotionBonusItem>?) =
            list?.map { bonusGroupItem ->
                FreeGoodItem(
                        items = bonusGroupItem.items.map {
                            toFreeGoodDomainItem(id, it)
                        },
                        quantity = bonusGroupItem.bonusQty ?: 1,
                        quantityDivisor = bonusGroupItem.items.firstOrNull()?.itemBonusValue ?: 1,
                        stepEnd = bonusGroupItem.stepEnd,
                        stepStart = bonusGroupItem.stepStart
                )
            }


    /**
     * A null list gives an empty list.
     */
    fun toFreeGoodsDomainList(list: List<Promotion>?) =
        list?.map {
            toFreeGoodDomain(it)
        } ?: emptyList()

    /**
     * freeGoods go through toBonusList, so null stays null and each FreeGoodItem becomes its own
     * group.
     */
    fun toPromotion(freeGood: FreeGoodDomain): Promotion {
        return Promotion(
            freeGood.discountId,
            freeGood.discountId,
            freeGood.type.orEmpty(),
            freeGood.title,
            freeGood.description,
            freeGood.image,
            null,
            null,
            false,
            false,
            null,
            null,
            9999,
            null,
            toPromotionPrices(
                freeGood.sku,
                freeGood.price, freeGood.prices
            ),
            listOf(toPromotionItem(freeGood)),
            toBonusList(freeGood.freeGoods),
            0,
            null,
            false
        )
    }

    /**
     * Returns an empty list for null input, unlike DiscountMapper.toPromotionList, which returns
     * null.
     */
    fun toPromotionList(list: List<FreeGoodDomain>?) =
        list?.map {
            toPromotion(it)
        } ?: emptyList()
}
