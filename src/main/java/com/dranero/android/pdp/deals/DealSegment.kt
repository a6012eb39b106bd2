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
import g.j.a.b
import g.j.a.c
import g.j.a.e
import g.j.a.f_2
import g.j.a.j_2
import java.util.Currency

/**
 * Builds analytics events for deals and promotions and hands each built event to the typewriter.
 * Every event reads product info from the truck repository and a currency code from the configured
 * locale.
 */
class DealSegment(
        val analytics: Analytics?,
        val typewriter: j_2,
        private val truckRepository: TruckRepository,
        private val settings: ConfigSettings,
        private val context: Context
) {
    /**
     * Formats the volume text for a Deal, using the filled bullet string as the separator.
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
     * Deal-viewed event. The displayed price is passed in separately from deal.price and may be
     * null.
     */
    fun logDealViewed(deal: Deal,
                      position: Int,
                      screenName: String,
                      referrerScreen: String,
                      displayedPrice: Double?) {
        val builder = b.b_2()
        builder.i(deal.title)
        builder.n(deal.itemName)
        builder.h(deal.discountId)
        builder.g(deal.description)
        builder.j(deal.image)
        builder.a(deal.price)
        builder.o(getVolumeInfo(deal))
        builder.v(deal.sku)
        builder.m(null)
        builder.f(null)
        builder.r(deal.type)
        // Product info is looked up by the deal's SKU, so it reflects the current state of the
        // truck repository.
        deal.sku.let { sku ->
            val productInfo = truckRepository.retrieveProductInfo(sku)
            builder.s(productInfo.recommendedQuantity?.toLong())
            builder.d(productInfo.categoryName)
            builder.b(productInfo.brandName)
            builder.k(productInfo.availabilityCount.toLong())
        }
        builder.q(displayedPrice)
        // Currency.getInstance throws IllegalArgumentException if the locale has no supported
        // country, so this and every other event depend on settings.locale having one.
        builder.e(Currency.getInstance(settings.locale).currencyCode)
        builder.u(screenName)
        builder.l(false)
        builder.w(null)
        builder.p(position.toLong())
        builder.t(referrerScreen)
        typewriter.b(builder.c())
    }

    /**
     * Product-added event for a Deal, tagged with the add-button method.
     */
    fun logProductAdded(
            deal: Deal,
            quantity: Double,
            position: Int,
            referrer: String,
            orderedQuantity: Int,
            screenName: String
    ) {
        val builder = c.b()
        // Deals that are not discount promotions are all reported as free-good promotions.
        val type = if (deal.isDiscountPromotion) {
            PROMOTION_DISCOUNT
        } else {
            PROMOTION_FREE_GOOD
        }
        builder.i(deal.discountId)
        builder.h(deal.description)
        builder.j(deal.title)
        builder.f(type)
        builder.u(deal.type)
        builder.k(deal.image)
        builder.B(deal.sku)
        builder.o(deal.itemName)
        builder.q(getVolumeInfo(deal))
        builder.b(deal.price)
        with(truckRepository.retrieveProductInfo(deal.sku)) {
            builder.c(brandName)
            builder.x(recommendationType)
            builder.y(recommendedQuantity?.toLong())
            builder.w(recommendationId)
        }
        builder.v(orderedQuantity.toLong())
        builder.A(screenName)
        // The value 0 and the three false flags below are fixed for every event built here.
        builder.p(0)
        builder.l(false)
        builder.m(false)
        builder.n(false)
        builder.r(position.toLong())
        builder.s(quantity)
        builder.g(Currency.getInstance(settings.locale).currencyCode)
        builder.z(referrer)
        builder.C(null)
        builder.a(ADD_BUTTON_METHOD)
        builder.e(truckRepository.retrieveTruckId())
        typewriter.c(
                builder.d()
        )
    }

    /**
     * Product-removed event for a Deal, tagged with the add-button method.
     */
    fun logProductRemoved(
            deal: Deal,
            quantity: Double,
            position: Int,
            screenName: String,
            referrer: String,
            orderedQuantity: Int
    ) {
        val builder = f_2.b()
        val type = if (deal.isDiscountPromotion) {
            PROMOTION_DISCOUNT
        } else {
            PROMOTION_FREE_GOOD
        }
        builder.h(deal.discountId)
        builder.n(deal.title)
        builder.p(getVolumeInfo(deal))
        builder.a(deal.price)
        builder.e(type)
        builder.g(deal.description)
        builder.i(deal.title)
        builder.j(deal.image)
        builder.u(deal.type)
        with(truckRepository.retrieveProductInfo(deal.sku)) {
            builder.b(brandName)
            builder.w(recommendationId)
            builder.y(recommendedQuantity?.toLong() )
            builder.x(recommendationType)
            // Missing points are sent as 0.0 here, while the quantity-edited event leaves them
            // null.
            builder.q(pointsEarned?.toDouble() ?: 0.0)
        }
        builder.o(orderedQuantity.toLong())
        builder.l(false)
        builder.k(false)
        builder.B(screenName)
        builder.s(quantity)
        builder.m(false)
        builder.f(Currency.getInstance(settings.locale).currencyCode)
        builder.v(0)
        builder.r(position.toLong())
        builder.z(referrer)
        builder.d(truckRepository.retrieveTruckId())
        builder.D(null)
        builder.C(null)
        builder.A(ADD_BUTTON_METHOD)
        typewriter.f(
                builder.c()
        )
    }

    /**
     * Promotion-viewed event, filled from the promotion's first item.
     */
    fun logPromotionViewed(
            promotion: Promotion,
            position: Int,
            screenName: String,
            referrerScreen: String,
            displayedPrice: Double?
    ) {
        val builder = b.b_2()
        builder.i(promotion.title)
        builder.h(promotion.generalId)
        builder.g(promotion.description)
        builder.j(promotion.image)
        builder.m(null)
        builder.f(null)
        builder.r(promotion.type)
        // A null item list skips the item fields. An empty list makes first() throw
        // NoSuchElementException.
        promotion.items?.first()?.let { item ->
            builder.n(item.name)
            builder.v(item.sku)
            builder.o(getVolumeInfo(item))
            // The price is null when no price list exists for this SKU or that list is empty.
            builder.a(promotion.prices.items?.get(item.sku)?.firstOrNull()?.originalPrice)
            val productInfo = truckRepository.retrieveProductInfo(item.sku)
            builder.s(productInfo.recommendedQuantity?.toLong())
            builder.d(productInfo.categoryName)
            builder.b(productInfo.brandName)
            builder.k(productInfo.availabilityCount.toLong())
        }
        builder.q(displayedPrice)
        builder.e(Currency.getInstance(settings.locale).currencyCode)
        builder.u(screenName)
        builder.l(false)
        builder.w(null)
        builder.p(position.toLong())
        builder.t(referrerScreen)
        typewriter.b(builder.c())
    }

    /**
     * Quantity-edited event for a Deal, with purchase quantities from before and after the change.
     */
    fun logQuantityEdited(
            deal: Deal,
            changeAmount: Double,
            unitQuantityAfterInteraction: Int,
            purchaseQuantityBeforeInteraction: Int,
            purchaseQuantityAfterInteraction: Int,
            screenName: String
    ) {
        val builder = e.b()
        val type = if (deal.isDiscountPromotion) {
            PROMOTION_DISCOUNT
        } else {
            PROMOTION_FREE_GOOD
        }
        builder.h(deal.discountId)
        builder.g(deal.description)
        builder.i(deal.title)
        builder.o(getVolumeInfo(deal))
        builder.j(deal.image)
        builder.e(type)
        builder.t(deal.type)
        builder.z(deal.sku)
        builder.m(deal.itemName)
        builder.a(deal.price)
        with(truckRepository.retrieveProductInfo(deal.sku)) {
            builder.b(brandName)
            builder.w(recommendationType)
            builder.x(recommendedQuantity?.toLong())
            builder.v(recommendationId)
            builder.p(pointsEarned?.toDouble())
        }
        builder.u(purchaseQuantityBeforeInteraction.toLong())
        builder.y(screenName)
        builder.n(purchaseQuantityAfterInteraction.toLong())
        builder.k(false)
        builder.r(changeAmount)
        builder.l(false)
        builder.q(unitQuantityAfterInteraction.toLong())
        builder.f(Currency.getInstance(settings.locale).currencyCode)
        builder.A(null)
        builder.d(truckRepository.retrieveTruckId())
        typewriter.e(
                builder.c()
        )
    }

    /**
     * PromotionItem stores these sizes as strings. A null or non-numeric value becomes 0: "12"
     * gives 12, while "12x" or null gives 0.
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
     * Quantity-edited event for a Promotion, filled from its first item.
     */
    fun logQuantityEdited(
            promotion: Promotion,
            changeAmount: Double,
            unitQuantityAfterInteraction: Int,
            purchaseQuantityBeforeInteraction: Int,
            purchaseQuantityAfterInteraction: Int,
            screenName: String
    ) {
        val builder = e.b()
        val type = if (promotion.isDiscountPromotion) {
            PROMOTION_DISCOUNT
        } else {
            PROMOTION_FREE_GOOD
        }
        builder.h(promotion.generalId)
        builder.g(promotion.description)
        builder.i(promotion.title)
        builder.j(promotion.image)
        builder.e(type)
        builder.t(promotion.type)
        // When the first item has no prices, 0.0 is sent, as in the removal event.
        builder.a(promotion.firstPromotionItemPrices.firstOrNull()?.originalPrice ?: 0.0)
        // With no first item, the SKU, name, volume and product-info fields are not set.
        promotion.firstPromotionItem?.let { item ->
            builder.z(item.sku)
            builder.m(item.name)
            builder.o(getVolumeInfo(item))
            with(truckRepository.retrieveProductInfo(item.sku)) {
                builder.b(brandName)
                builder.w(recommendationType)
                builder.x(recommendedQuantity?.toLong())
                builder.v(recommendationId)
                builder.p(pointsEarned?.toDouble())
            }
        }
        builder.u(purchaseQuantityBeforeInteraction.toLong())
        builder.y(screenName)
        builder.n(purchaseQuantityAfterInteraction.toLong())
        builder.k(false)
        builder.r(changeAmount)
        builder.l(false)
        builder.q(unitQuantityAfterInteraction.toLong())
        builder.f(Currency.getInstance(settings.locale).currencyCode)
        builder.A(null)
        builder.d(truckRepository.retrieveTruckId())
        typewriter.e(
                builder.c()
        )
    }

    /**
     * Product-added event for a Promotion, filled from its first item.
     */
    fun logProductAdded(
            promotion: Promotion,
            quantity: Double,
            position: Int,
            referrer: String,
            orderedQuantity: Int,
            screenName: String
    ) {
        val builder = c.b()
        val type = if (promotion.isDiscountPromotion) {
            PROMOTION_DISCOUNT
        } else {
            PROMOTION_FREE_GOOD
        }
        builder.i(promotion.generalId)
        builder.h(promotion.description)
        builder.j(promotion.title)
        builder.f(type)
        builder.u(promotion.type)
        builder.k(promotion.image)
        // An empty price list sends 0.0, just like the quantity-edited event.
        builder.b(promotion.firstPromotionItemPrices.firstOrNull()?.originalPrice ?: 0.0)
        promotion.firstPromotionItem?.let { item ->
            builder.B(item.sku)
            builder.o(item.name)
            builder.q(getVolumeInfo(item))
            with(truckRepository.retrieveProductInfo(item.sku)) {
                builder.c(brandName)
                builder.x(recommendationType)
                builder.y(recommendedQuantity?.toLong())
                builder.w(recommendationId)
            }
        }
        builder.v(orderedQuantity.toLong())
        builder.A(screenName)
        builder.p(0)
        builder.l(false)
        builder.m(false)
        builder.n(false)
        builder.r(position.toLong())
        builder.s(quantity)
        builder.g(Currency.getInstance(settings.locale).currencyCode)
        builder.z(referrer)
        builder.C(null)
        builder.a(ADD_BUTTON_METHOD)
        builder.e(truckRepository.retrieveTruckId())
        typewriter.c(
                builder.d()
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
        val builder = f_2.b()
        val type = if (promotion.isDiscountPromotion) {
            PROMOTION_DISCOUNT
        } else {
            PROMOTION_FREE_GOOD
        }
        // Title is passed to two different setters here, just as in the Deal removal event.
        builder.h(promotion.generalId)
        builder.n(promotion.title)
        builder.a(promotion.firstPromotionItemPrices.firstOrNull()?.originalPrice ?:  0.0)
        builder.e(type)
        builder.g(promotion.description)
        builder.i(promotion.title)
        builder.j(promotion.image)
        builder.u(promotion.type)
        promotion.firstPromotionItem?.let { item ->
            with(truckRepository.retrieveProductInfo(item.sku)) {
                builder.b(brandName)
                builder.w(recommendationId)
                builder.y(recommendedQuantity?.toLong())
                builder.x(recommendationType)
                builder.q(pointsEarned?.toDouble() ?: 0.0)
                // Volume is set only when a first item exists.
                builder.p(getVolumeInfo(item))
            }
        }
        builder.o(orderedQuantity.toLong())
        builder.s(quantity)
        builder.B(screenName)
        builder.r(position.toLong())
        builder.z(referrer)
        builder.m(false)
        builder.v(0)
        builder.k(false)
        builder.f(Currency.getInstance(settings.locale).currencyCode)
        builder.l(false)
        builder.d(truckRepository.retrieveTruckId())
        builder.C(null)
        builder.D(null)
        builder.A(ADD_BUTTON_METHOD)
        typewriter.f(
                builder.c()
        )
    }

    /**
     * These string values are sent as-is in the events.
     */
    companion object {
        private const val PROMOTION_FREE_GOOD = "PROMOTION_FREE_GOOD"
        private const val PROMOTION_DISCOUNT = "PROMOTION_DISCOUNT"
        private const val ADD_BUTTON_METHOD = "Product Add Button"
    }
}
