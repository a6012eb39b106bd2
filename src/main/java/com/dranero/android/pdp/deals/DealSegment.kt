/*
 * Sends product analytics events for deals and promotions through the TypewriterAnalytics client.
 * Each public method fills a generated event builder from a Deal or a Promotion. It then adds
 * brand, stock and recommendation data that TruckRepository looks up by SKU, stamps the currency
 * code from the configured locale, and passes the built event to the matching typewriter call.
 * Deal and Promotion overloads exist for the added, removed and quantity-edited events, and the
 * promotion versions read their product fields from the first promotion item. No mutable state is
 * kept between calls; every event reads the repository afresh.
 */
package com.dranero.android.pdp.deals

import android.content.Context
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.VolumeProps
import com.dranero.android.pdp.components.getVolumeInfoFormatted
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.model.PromotionItem
import com.dranero.android.pdp.models.pdp.Deal
import com.segment.analytics.Analytics
import g.j.a.ProductViewed
import g.j.a.ProductAdded
import g.j.a.ProductQuantityEdited
import g.j.a.ProductRemoved
import g.j.a.TypewriterAnalytics
import java.util.Currency

/**
 * Takes its collaborators in the constructor. typewriter receives each built event,
 * truckRepository supplies product info per SKU and the cart id, settings supplies the locale for
 * the currency code, and context resolves the string resource used in the volume text.
 */
class DealSegment(
        val analytics: Analytics?,
        val typewriter: TypewriterAnalytics,
        private val truckRepository: TruckRepository,
        private val settings: ConfigSettings,
        private val context: Context
) {
    /**
     * Builds the variant text from the deal's package and container fields, passing the
     * filled_bullet string resource along with them. Deal fields go in as they are, unlike the
     * PromotionItem overload below, which has to parse strings.
     */
    private fun getVolumeInfo(deal: Deal) = getVolumeInfoFormatted(
            context,
            context.getString(R.string.filled_bullet),
            VolumeProps(deal.packageUnitCount,
                    deal.packageItemCount,
                    deal.containerItemSize,
                    deal.containerUnit,
                    deal.containerName)
    )

    /**
     * Logs a product-viewed event for a deal at a list position. The deal supplies identity, name,
     * image, base price and variant, and the repository supplies stock, category and brand. list,
     * coupon and valueStream are always null, and isSuggested is always false.
     */
    fun logDealViewed(deal: Deal,
                      position: Int,
                      screenName: String,
                      referrerScreen: String,
                      displayedPrice: Double?) {
        val builder = ProductViewed.builder()
        builder.dealName(deal.title)
        builder.name(deal.itemName)
        builder.dealId(deal.discountId)
        builder.dealDescription(deal.description)
        builder.imageUrl(deal.image)
        builder.price(deal.price)
        builder.variant(getVolumeInfo(deal))
        builder.sku(deal.sku)
        builder.list(null)
        builder.coupon(null)
        builder.promotionType(deal.type)
        // The let only scopes sku, so the repository lookup runs on every call and product info
        // for this SKU must be retrievable when the event is logged. A null recommendedQuantity
        // stays null through the safe toLong.
        deal.sku.let { sku ->
            val productInfo = truckRepository.retrieveProductInfo(sku)
            builder.recommendedQuantity(productInfo.recommendedQuantity?.toLong())
            builder.category(productInfo.categoryName)
            builder.brand(productInfo.brandName)
            builder.inventoryCount(productInfo.availabilityCount.toLong())
        }
        builder.displayedPrice(displayedPrice)
        // The currency code follows settings.locale, so a locale with country US gives "USD".
        // Currency.getInstance throws IllegalArgumentException when the locale has no supported
        // ISO 3166 country, and every event below repeats this lookup.
        builder.currency(Currency.getInstance(settings.locale).currencyCode)
        builder.screenName(screenName)
        builder.isSuggested(false)
        builder.valueStream(null)
        builder.position(position.toLong())
        builder.referrer(referrerScreen)
        typewriter.productViewed(builder.build())
    }

    /**
     * Logs an add-to-cart event for a deal. The Double quantity argument goes to the price field
     * and orderedQuantity goes to the quantity field, so quantity 25.5 with orderedQuantity 3
     * sends price 25.5 and quantity 3. pointsEarned is fixed at 0 and addMethod at the button
     * label.
     */
    fun logProductAdded(
            deal: Deal,
            quantity: Double,
            position: Int,
            referrer: String,
            orderedQuantity: Int,
            screenName: String
    ) {
        val builder = ProductAdded.builder()
        // category carries the promotion class rather than a product category: isDiscountPromotion
        // true gives PROMOTION_DISCOUNT, and false gives PROMOTION_FREE_GOOD. The same choice
        // recurs in every add, remove and edit event.
        val type = if (deal.isDiscountPromotion) {
            PROMOTION_DISCOUNT
        } else {
            PROMOTION_FREE_GOOD
        }
        builder.dealId(deal.discountId)
        builder.dealDescription(deal.description)
        builder.dealName(deal.title)
        builder.category(type)
        builder.promotionType(deal.type)
        builder.imageUrl(deal.image)
        builder.sku(deal.sku)
        builder.name(deal.itemName)
        builder.variant(getVolumeInfo(deal))
        builder.originalPrice(deal.price)
        // with makes the product info the receiver, so brandName and the recommendation fields
        // below are read from the repository result, not from the deal.
        with(truckRepository.retrieveProductInfo(deal.sku)) {
            builder.brand(brandName)
            builder.recommendationType(recommendationType)
            builder.recommendedQuantity(recommendedQuantity?.toLong())
            builder.recommendationId(recommendationId)
        }
        builder.quantity(orderedQuantity.toLong())
        builder.screenName(screenName)
        builder.pointsEarned(0)
        builder.isOutOfStock(false)
        builder.isRecommended(false)
        builder.isSuggested(false)
        builder.position(position.toLong())
        builder.price(quantity)
        builder.currency(Currency.getInstance(settings.locale).currencyCode)
        builder.referrer(referrer)
        builder.valueStream(null)
        builder.addMethod(ADD_BUTTON_METHOD)
        // cartId is the current truck id, read from the repository on each event.
        builder.cartId(truckRepository.retrieveTruckId())
        typewriter.productAdded(
                builder.build()
        )
    }

    /**
     * Logs a remove-from-cart event for a deal, using the same mapping of quantity to price and
     * orderedQuantity to quantity as logProductAdded. pointsRedeemed is fixed at 0.
     */
    fun logProductRemoved(
            deal: Deal,
            quantity: Double,
            position: Int,
            screenName: String,
            referrer: String,
            orderedQuantity: Int
    ) {
        val builder = ProductRemoved.builder()
        val type = if (deal.isDiscountPromotion) {
            PROMOTION_DISCOUNT
        } else {
            PROMOTION_FREE_GOOD
        }
        builder.dealId(deal.discountId)
        builder.name(deal.title)
        builder.variant(getVolumeInfo(deal))
        builder.originalPrice(deal.price)
        builder.category(type)
        builder.dealDescription(deal.description)
        builder.dealName(deal.title)
        builder.imageUrl(deal.image)
        builder.promotionType(deal.type)
        with(truckRepository.retrieveProductInfo(deal.sku)) {
            builder.brand(brandName)
            builder.recommendationId(recommendationId)
            builder.recommendedQuantity(recommendedQuantity?.toLong() )
            builder.recommendationType(recommendationType)
            // A null pointsEarned becomes 0.0 here, whereas the quantity-edited events pass null
            // through unchanged.
            builder.pointsEarned(pointsEarned?.toDouble() ?: 0.0)
        }
        builder.quantity(orderedQuantity.toLong())
        builder.isRecommended(false)
        builder.isOutOfStock(false)
        builder.screenName(screenName)
        builder.price(quantity)
        builder.isSuggested(false)
        builder.currency(Currency.getInstance(settings.locale).currencyCode)
        builder.pointsRedeemed(0)
        builder.position(position.toLong())
        builder.referrer(referrer)
        builder.cartId(truckRepository.retrieveTruckId())
        builder.valueStream(null)
        builder.sku(null)
        builder.removeMethod(ADD_BUTTON_METHOD)
        typewriter.productRemoved(
                builder.build()
        )
    }

    /**
     * Logs a product-viewed event for a Promotion. Deal identity comes from the promotion itself,
     * while name, SKU, variant, price and the repository data come from its first item. When items
     * is null the let is skipped and those fields stay unset.
     */
    fun logPromotionViewed(
            promotion: Promotion,
            position: Int,
            screenName: String,
            referrerScreen: String,
            displayedPrice: Double?
    ) {
        val builder = ProductViewed.builder()
        builder.dealName(promotion.title)
        builder.dealId(promotion.generalId)
        builder.dealDescription(promotion.description)
        builder.imageUrl(promotion.image)
        builder.list(null)
        builder.coupon(null)
        builder.promotionType(promotion.type)
        promotion.items?.first()?.let { item ->
            builder.name(item.name)
            builder.sku(item.sku)
            builder.variant(getVolumeInfo(item))
            // prices.items maps each SKU to a price list, and the first entry's originalPrice is
            // sent. If the list for the item's SKU holds entries with originalPrice 10.0 then 8.0,
            // 10.0 is sent. A null map, a missing key or an empty list sends null.
            builder.price(promotion.prices.items?.get(item.sku)?.firstOrNull()?.originalPrice)
            val productInfo = truckRepository.retrieveProductInfo(item.sku)
            builder.recommendedQuantity(productInfo.recommendedQuantity?.toLong())
            builder.category(productInfo.categoryName)
            builder.brand(productInfo.brandName)
            builder.inventoryCount(productInfo.availabilityCount.toLong())
        }
        builder.displayedPrice(displayedPrice)
        builder.currency(Currency.getInstance(settings.locale).currencyCode)
        builder.screenName(screenName)
        builder.isSuggested(false)
        builder.valueStream(null)
        builder.position(position.toLong())
        builder.referrer(referrerScreen)
        typewriter.productViewed(builder.build())
    }

    /**
     * Logs a quantity change on a deal. oldQuantity and newQuantity take the purchase quantities
     * before and after, price takes changeAmount, and position takes unitQuantityAfterInteraction.
     * For example, going from 2 to 5 sends oldQuantity 2 and newQuantity 5. No referrer is set on
     * this event.
     */
    fun logQuantityEdited(
            deal: Deal,
            changeAmount: Double,
            unitQuantityAfterInteraction: Int,
            purchaseQuantityBeforeInteraction: Int,
            purchaseQuantityAfterInteraction: Int,
            screenName: String
    ) {
        val builder = ProductQuantityEdited.builder()
        val type = if (deal.isDiscountPromotion) {
            PROMOTION_DISCOUNT
        } else {
            PROMOTION_FREE_GOOD
        }
        builder.dealId(deal.discountId)
        builder.dealDescription(deal.description)
        builder.dealName(deal.title)
        builder.variant(getVolumeInfo(deal))
        builder.imageUrl(deal.image)
        builder.category(type)
        builder.promotionType(deal.type)
        builder.sku(deal.sku)
        builder.name(deal.itemName)
        builder.originalPrice(deal.price)
        with(truckRepository.retrieveProductInfo(deal.sku)) {
            builder.brand(brandName)
            builder.recommendationType(recommendationType)
            builder.recommendedQuantity(recommendedQuantity?.toLong())
            builder.recommendationId(recommendationId)
            // pointsEarned stays null when the product info has none; there is no 0.0 fallback as
            // in the removal events.
            builder.pointsEarned(pointsEarned?.toDouble())
        }
        builder.oldQuantity(purchaseQuantityBeforeInteraction.toLong())
        builder.screenName(screenName)
        builder.newQuantity(purchaseQuantityAfterInteraction.toLong())
        builder.isOutOfStock(false)
        builder.price(changeAmount)
        builder.isSuggested(false)
        builder.position(unitQuantityAfterInteraction.toLong())
        builder.currency(Currency.getInstance(settings.locale).currencyCode)
        builder.valueStream(null)
        builder.cartId(truckRepository.retrieveTruckId())
        typewriter.productQuantityEdited(
                builder.build()
        )
    }

    /**
     * PromotionItem holds package and container counts as strings, so each is parsed with
     * toIntOrNull and falls back to 0. "12" gives 12, while null or "12x" give 0. Unit and
     * container name pass through unparsed.
     */
    private fun getVolumeInfo(item: PromotionItem) = getVolumeInfoFormatted(
            context,
            context.getString(R.string.filled_bullet),
            VolumeProps(item.packageUnitCount?.toIntOrNull() ?: 0,
            item.packageItemCount?.toIntOrNull() ?: 0,
        item.containerItemSize?.toIntOrNull() ?: 0,
        item.containerUnit,
        item.containerName)
    )

    /**
     * The Promotion overload of the quantity-edited event, with the same field mapping as the Deal
     * version. SKU, name, variant and repository data come from firstPromotionItem, and the
     * original price comes from the first entry of firstPromotionItemPrices.
     */
    fun logQuantityEdited(
            promotion: Promotion,
            changeAmount: Double,
            unitQuantityAfterInteraction: Int,
            purchaseQuantityBeforeInteraction: Int,
            purchaseQuantityAfterInteraction: Int,
            screenName: String
    ) {
        val builder = ProductQuantityEdited.builder()
        val type = if (promotion.isDiscountPromotion) {
            PROMOTION_DISCOUNT
        } else {
            PROMOTION_FREE_GOOD
        }
        builder.dealId(promotion.generalId)
        builder.dealDescription(promotion.description)
        builder.dealName(promotion.title)
        builder.imageUrl(promotion.image)
        builder.category(type)
        builder.promotionType(promotion.type)
        // When the first item has no prices, 0.0 is sent, as in the removal event.
        builder.originalPrice(promotion.firstPromotionItemPrices.firstOrNull()?.originalPrice ?: 0.0)
        // When the promotion has no first item, sku, name, variant, brand and the recommendation
        // fields are left unset rather than sent with defaults.
        promotion.firstPromotionItem?.let { item ->
            builder.sku(item.sku)
            builder.name(item.name)
            builder.variant(getVolumeInfo(item))
            with(truckRepository.retrieveProductInfo(item.sku)) {
                builder.brand(brandName)
                builder.recommendationType(recommendationType)
                builder.recommendedQuantity(recommendedQuantity?.toLong())
                builder.recommendationId(recommendationId)
                builder.pointsEarned(pointsEarned?.toDouble())
            }
        }
        builder.oldQuantity(purchaseQuantityBeforeInteraction.toLong())
        builder.screenName(screenName)
        builder.newQuantity(purchaseQuantityAfterInteraction.toLong())
        builder.isOutOfStock(false)
        builder.price(changeAmount)
        builder.isSuggested(false)
        builder.position(unitQuantityAfterInteraction.toLong())
        builder.currency(Currency.getInstance(settings.locale).currencyCode)
        builder.valueStream(null)
        builder.cartId(truckRepository.retrieveTruckId())
        typewriter.productQuantityEdited(
                builder.build()
        )
    }

    /**
     * The Promotion overload of logProductAdded, with the same quantity-to-price mapping and fixed
     * flags. Product fields come from the first promotion item when one exists.
     */
    fun logProductAdded(
            promotion: Promotion,
            quantity: Double,
            position: Int,
            referrer: String,
            orderedQuantity: Int,
            screenName: String
    ) {
        val builder = ProductAdded.builder()
        val type = if (promotion.isDiscountPromotion) {
            PROMOTION_DISCOUNT
        } else {
            PROMOTION_FREE_GOOD
        }
        builder.dealId(promotion.generalId)
        builder.dealDescription(promotion.description)
        builder.dealName(promotion.title)
        builder.category(type)
        builder.promotionType(promotion.type)
        builder.imageUrl(promotion.image)
        // An empty price list sends 0.0, just like the quantity-edited event.
        builder.originalPrice(promotion.firstPromotionItemPrices.firstOrNull()?.originalPrice ?: 0.0)
        // Unlike the quantity-edited overload, this block does not read pointsEarned from product
        // info; it is fixed at 0 further down.
        promotion.firstPromotionItem?.let { item ->
            builder.sku(item.sku)
            builder.name(item.name)
            builder.variant(getVolumeInfo(item))
            with(truckRepository.retrieveProductInfo(item.sku)) {
                builder.brand(brandName)
                builder.recommendationType(recommendationType)
                builder.recommendedQuantity(recommendedQuantity?.toLong())
                builder.recommendationId(recommendationId)
            }
        }
        builder.quantity(orderedQuantity.toLong())
        builder.screenName(screenName)
        builder.pointsEarned(0)
        builder.isOutOfStock(false)
        builder.isRecommended(false)
        builder.isSuggested(false)
        builder.position(position.toLong())
        builder.price(quantity)
        builder.currency(Currency.getInstance(settings.locale).currencyCode)
        builder.referrer(referrer)
        builder.valueStream(null)
        builder.addMethod(ADD_BUTTON_METHOD)
        builder.cartId(truckRepository.retrieveTruckId())
        typewriter.productAdded(
                builder.build()
        )
    }

    /**
     * Product-removed event for a Promotion. It falls back to 0.0 when there is no price.
     */
    fun logProductRemoved(
            promotion: Promotion,
            quantity: Double,
            position: Int,
            screenName: String,
            referrer: String,
            orderedQuantity: Int
    ) {
        // Mirrors the Deal removal event. Every field that needs an item, including variant and
        // brand, is set only when firstPromotionItem exists.
        val builder = ProductRemoved.builder()
        val type = if (promotion.isDiscountPromotion) {
            PROMOTION_DISCOUNT
        } else {
            PROMOTION_FREE_GOOD
        }
        builder.dealId(promotion.generalId)
        builder.name(promotion.title)
        builder.originalPrice(promotion.firstPromotionItemPrices.firstOrNull()?.originalPrice ?:  0.0)
        builder.category(type)
        builder.dealDescription(promotion.description)
        builder.dealName(promotion.title)
        builder.imageUrl(promotion.image)
        builder.promotionType(promotion.type)
        promotion.firstPromotionItem?.let { item ->
            with(truckRepository.retrieveProductInfo(item.sku)) {
                builder.brand(brandName)
                builder.recommendationId(recommendationId)
                builder.recommendedQuantity(recommendedQuantity?.toLong())
                builder.recommendationType(recommendationType)
                builder.pointsEarned(pointsEarned?.toDouble() ?: 0.0)
                builder.variant(getVolumeInfo(item))
            }
        }
        builder.quantity(orderedQuantity.toLong())
        builder.price(quantity)
        builder.screenName(screenName)
        builder.position(position.toLong())
        builder.referrer(referrer)
        builder.isSuggested(false)
        builder.pointsRedeemed(0)
        builder.isOutOfStock(false)
        builder.currency(Currency.getInstance(settings.locale).currencyCode)
        builder.isRecommended(false)
        builder.cartId(truckRepository.retrieveTruckId())
        builder.sku(null)
        builder.valueStream(null)
        builder.removeMethod(ADD_BUTTON_METHOD)
        typewriter.productRemoved(
                builder.build()
        )
    }

    /**
     * Fixed strings sent in event fields: the two promotion classes used for category, and the
     * button label sent as both addMethod and removeMethod.
     */
    companion object {
        private const val PROMOTION_FREE_GOOD = "PROMOTION_FREE_GOOD"
        private const val PROMOTION_DISCOUNT = "PROMOTION_DISCOUNT"
        private const val ADD_BUTTON_METHOD = "Product Add Button"
    }
}
