/*
 * Turns cart interactions on the product page into analytics events. Each add, remove and
 * quantity-edit method fills a typed event builder from either a combo (Promotion) or a single
 * Product, together with its ProductComplementaryInfo, and hands the built event to the typewriter
 * client. Combo events fill the deal fields and leave sku and variant null. Product events fill
 * sku and variant and leave the deal fields null. Every event reads the currency from
 * settings.locale and the cart id from truckRepository at the moment it is built, so both must be
 * ready before any log call. Screen views go through the nullable Analytics client instead.
 */
package com.dranero.android.pdp.core.repository

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.models.pdp.Product
import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo
import com.segment.analytics.Analytics

import g.j.a.ProductAdded
import g.j.a.ProductQuantityEdited
import g.j.a.ProductRemoved
import g.j.a.TypewriterAnalytics

import java.util.Currency

/**
 * analytics and typewriter are public vals, so callers can reach both clients directly; analytics
 * may be null, which turns logScreenName into a no-op.
 */
class SegmentRepository(
    val analytics: Analytics?,
    val typewriter: TypewriterAnalytics,
    private val truckRepository: TruckRepository,
    private val settings: ConfigSettings,
) {

    companion object {
        /**
         * Sent as addMethod on every addition and as removeMethod on every removal, for combos and
         * products alike.
         */
        private const val ADD_BUTTON_METHOD = "Product Add Button"
    }

    /**
     * Only the first pack entry of the combo supplies both prices; type fills screenName and
     * referrer is passed through unchanged.
     */
    fun logProductAdded(combo: Promotion, position: Int, type: String, referrer: String,
                        quantity: Int, complementary: ProductComplementaryInfo) {
        val productAdded = ProductAdded.builder().apply {
            imageUrl(combo.image)
            // Only a missing first price step falls back to 0.0
            originalPrice(combo.prices.pack?.firstOrNull().let { if (it != null) it.originalPrice else 0.0 })
            // Example: pack [(price 9.5, originalPrice 12.0), (8.0, 10.0)] gives price 9.5 and
            // originalPrice 12.0; later entries never reach the event.
            price(combo.prices.pack?.firstOrNull().let { if (it != null) it.price else 0.0 })
            name(combo.title)
            dealId(combo.generalId)
            dealName(combo.title)
            dealDescription(combo.description)
            promotionType(combo.type)
            sku(null)
            variant(null)
            brand(complementary.brandName)
            recommendationType(complementary.recommendationType)
            category(complementary.categoryName)
            // A null recommendedQuantity stays null; otherwise the Int widens to Long, e.g. 6
            // becomes 6L.
            recommendedQuantity(complementary.recommendedQuantity?.toLong())
            recommendationId(complementary.recommendationId)
            // quantity and position widen from Int to Long, so any Int value is kept as it is.
            quantity(quantity.toLong())
            screenName(type)
            // Additions always report zero points earned, whatever complementary.pointsEarned
            // holds, unlike removals and quantity edits.
            pointsEarned(0L)
            isOutOfStock(false)
            isRecommended(false)
            isSuggested(false)
            position(position.toLong())
            // Currency.getInstance throws IllegalArgumentException for an unsupported value, which
            // escapes this method before typewriter receives any event.
            currency(Currency.getInstance(settings.locale).currencyCode)
            referrer(referrer)
            valueStream(null)
            addMethod(ADD_BUTTON_METHOD)
            // Called once per event, so each log call reaches the truck provider and records the
            // cart id as it is at logging time.
            cartId(truckRepository.retrieveTruckId())
        }
        // Nothing is returned; this method sends the event only to typewriter, not to the
        // analytics client.
        typewriter.productAdded(productAdded.build())
    }

    fun logProductRemoved(combo: Promotion, position: Int, type: String, referrer: String,
                          quantity: Int, complementary: ProductComplementaryInfo) {
        val productRemoved = ProductRemoved.builder().apply {
            dealId(combo.generalId)
            name(combo.title)
            price(combo.prices.pack?.firstOrNull().let { if (it != null) it.price else 0.0 })
            originalPrice(combo.prices.pack?.firstOrNull().let { if (it != null) it.originalPrice else 0.0 })
            dealDescription(combo.description)
            dealName(combo.title)
            imageUrl(combo.image)
            promotionType(combo.type)
            brand(complementary.brandName)
            recommendationId(complementary.recommendationId)
            category(complementary.categoryName)
            recommendedQuantity(complementary.recommendedQuantity?.toLong())
            recommendationType(complementary.recommendationType)
            pointsEarned(complementary.pointsEarned?.toDouble() ?: 0.0)
            quantity(quantity.toLong())
            screenName(type)
            referrer(referrer)
            isSuggested(false)
            pointsRedeemed(0L)
            isRecommended(false)
            isOutOfStock(false)
            position(position.toLong())
            currency(Currency.getInstance(settings.locale).currencyCode)
            // The qualified receiver names the repository's own field explicitly inside the
            // builder's apply block.
            cartId(this@SegmentRepository.truckRepository.retrieveTruckId())
            valueStream(null)
            sku(null)
            variant(null)
            removeMethod(ADD_BUTTON_METHOD)
        }
        typewriter.productRemoved(productRemoved.build())
    }

    /**
     * Takes no referrer, so the event carries the old and new quantities instead, e.g. 2 and 5 for
     * a combo raised from 2 to 5.
     */
    fun logQuantityEdited(combo: Promotion, position: Int, type: String, oldQuantity: Int,
                          newQuantity: Int, complementary: ProductComplementaryInfo) {
        val productEdited = ProductQuantityEdited.builder().apply {
            imageUrl(combo.image)
            price(combo.prices.pack?.firstOrNull().let { if (it != null) it.price else 0.0 })
            dealId(combo.generalId)
            name(combo.title)
            dealDescription(combo.description)
            variant(null)
            dealName(combo.title)
            promotionType(combo.type)
            originalPrice(combo.prices.pack?.firstOrNull().let { if (it != null) it.originalPrice else 0.0 })
            sku(null)
            brand(complementary.brandName)
            recommendedQuantity(complementary.recommendedQuantity?.toLong())
            recommendationId(complementary.recommendationId)
            recommendationType(complementary.recommendationType)
            category(complementary.categoryName)
            pointsEarned(complementary.pointsEarned?.toDouble() ?: 0.0)
            newQuantity(newQuantity.toLong())
            cartId(truckRepository.retrieveTruckId())
            position(position.toLong())
            isOutOfStock(false)
            isSuggested(false)
            screenName(type)
            oldQuantity(oldQuantity.toLong())
            currency(Currency.getInstance(settings.locale).currencyCode)
            valueStream(null)
        }
        typewriter.productQuantityEdited(productEdited.build())
    }

    /**
     * Because analytics is nullable, the screen view is silently dropped when there is no client;
     * it never goes through typewriter.
     */
    fun logScreenName(screenName: String) {
        analytics?.screen(screenName)
    }

    /**
     * Product overload: product.price fills both price and originalPrice, so the two always match,
     * and productId comes from complementary rather than from the product.
     */
    fun logQuantityEdited(product: Product, position: Int, type: String, oldQuantity: Int,
                          newQuantity: Int, complementary: ProductComplementaryInfo) {
        val productEdited = ProductQuantityEdited.builder().apply {
            imageUrl(product.imageUrl)
            price(product.price)
            sku(product.sku)
            name(product.itemName)
            // The variant is the package name, or null when packageInfo is absent.
            variant(product.packageInfo?.name)
            originalPrice(product.price)
            brand(complementary.brandName)
            recommendedQuantity(complementary.recommendedQuantity?.toLong())
            recommendationId(complementary.recommendationId)
            recommendationType(complementary.recommendationType)
            category(complementary.categoryName)
            pointsEarned(complementary.pointsEarned?.toDouble() ?: 0.0)
            newQuantity(newQuantity.toLong())
            cartId(truckRepository.retrieveTruckId())
            position(position.toLong())
            productId(complementary.productId)
            isOutOfStock(false)
            isSuggested(false)
            screenName(type)
            oldQuantity(oldQuantity.toLong())
            currency(Currency.getInstance(settings.locale).currencyCode)
            valueStream(null)
            dealDescription(null)
            dealName(null)
        }
        typewriter.productQuantityEdited(productEdited.build())
    }

    /**
     * Sends the same event as the combo overload, but the deal fields and promotionType are null
     * and sku, variant and productId are filled instead.
     */
    fun logProductAdded(product: Product, position: Int, type: String, referrer: String,
                        quantity: Int, complementary: ProductComplementaryInfo) {
        val productAdded = ProductAdded.builder().apply {
            imageUrl(product.imageUrl)
            originalPrice(product.price)
            price(product.price)
            name(product.itemName)
            sku(product.sku)
            variant(product.packageInfo?.name)
            brand(complementary.brandName)
            category(complementary.categoryName)
            recommendationId(complementary.recommendationId)
            recommendationType(complementary.recommendationType)
            recommendedQuantity(complementary.recommendedQuantity?.toLong())
            quantity(quantity.toLong())
            screenName(type)
            pointsEarned(0L)
            isSuggested(false)
            isRecommended(false)
            isOutOfStock(false)
            dealId(null)
            dealDescription(null)
            dealName(null)
            productId(complementary.productId)
            position(position.toLong())
            promotionType(null)
            referrer(referrer)
            currency(Currency.getInstance(settings.locale).currencyCode)
            cartId(truckRepository.retrieveTruckId())
            valueStream(null)
            addMethod(ADD_BUTTON_METHOD)
        }
        typewriter.productAdded(productAdded.build())
    }

    /**
     * Mirrors the combo removal using product fields; pointsEarned falls back to 0.0 and
     * pointsRedeemed is always 0.
     */
    fun logProductRemoved(product: Product, position: Int, type: String, referrer: String,
                          quantity: Int, complementary: ProductComplementaryInfo) {
        // Here the sku is set through sku(), while the combo removal sets generalId through dealId().
        val productRemove = ProductRemoved.builder().apply {
            imageUrl(product.imageUrl)
            price(product.price)
            originalPrice(product.price)
            sku(product.sku)
            name(product.itemName)
            variant(product.packageInfo?.name)
            brand(complementary.brandName)
            recommendationId(complementary.recommendationId)
            category(complementary.categoryName)
            recommendedQuantity(complementary.recommendedQuantity?.toLong())
            recommendationType(complementary.recommendationType)
            productId(complementary.productId)
            pointsEarned(complementary.pointsEarned?.toDouble() ?: 0.0)
            screenName(type)
            referrer(referrer)
            isSuggested(false)
            pointsRedeemed(0L)
            position(position.toLong())
            isRecommended(false)
            valueStream(null)
            quantity(quantity.toLong())
            currency(Currency.getInstance(settings.locale).currencyCode)
            cartId(truckRepository.retrieveTruckId())
            dealId(null)
            dealName(null)
            dealDescription(null)
            removeMethod(ADD_BUTTON_METHOD)
        }
        typewriter.productRemoved(productRemove.build())
    }
}
