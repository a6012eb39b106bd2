/*
 * Turns cart actions into Segment analytics calls. Most overrides fill one event builder from a
 * Product, an OrderInfo or plain strings, build it, and pass it to the matching SegmentAnalytics
 * method. Product fields follow shared rules: empty strings become null, points-unit products
 * report prices of 0.0, and positions are one-based. Checkout reuses buildProductsItem to turn
 * every product in the order into a list entry. No state is held apart from the injected
 * SegmentAnalytics.
 */
package app.cart.analytics

import com.dranero.android.analytics.segment.SegmentAnalytics
import com.dranero.android.analytics.segment.events.AlertEvent
import com.dranero.android.analytics.segment.events.ButtonTapEvent
import com.dranero.android.analytics.segment.events.CartCheckoutEvent
import com.dranero.android.analytics.segment.events.ProductRemovedEvent
import com.dranero.android.analytics.segment.events.ProductViewedEvent
import com.dranero.android.analytics.segment.events.ProductsItem
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.entity.Product

internal class SegmentCartTracker(private val segmentAnalytics: SegmentAnalytics) : CartTracker {

    /**
     * Records a screen view, not an event object; only the fixed screen name is sent.
     */
    override fun trackCartOpened() {
        segmentAnalytics.trackScreen("Cart")
    }

    /**
     * Sent through trackProductQuantityEdited. The index argument becomes originalQuantity, while
     * position is computed from the product's place in orderInfo.
     */
    override fun trackProductAdded(product: Product, orderInfo: OrderInfo?, index: Int) {
        val event = ProductViewedEvent.Builder().apply {
            // takeIf turns a points-unit product into null, so the elvis gives 0.0; a null price
            // also gives 0.0. For example, a price of 12.5 with isPointsUnit false sends 12.5, and
            // with isPointsUnit true sends 0.0.
            withBasePrice(product.takeIf { !it.isPointsUnit }?.price?.toDouble() ?: 0.0)
            // Here and in the lines below, an empty string is sent as null rather than as "".
            withBrand(product.brandName.takeIf { it.isNotEmpty() })
            withCategory(product.brandCategoryName.takeIf { it.isNotEmpty() })
            withCurrency(product.currency.takeIf { it.isNotEmpty() })
            withDealDescription(product.dealDescription.takeIf { it.isNotEmpty() })
            withDealId(product.dealId.takeIf { it.isNotEmpty() })
            withDealName(product.dealName.takeIf { it.isNotEmpty() })
            withImageUrl(product.imageUrl.takeIf { it.isNotEmpty() })
            // Redemption is true only when points > 0, and suggested is true when any
            // recommendation type is set.
            withRedemption(product.points > 0)
            withSuggested(product.recommendationType.isNotEmpty())
            withInventoryCount(product.inventoryCount.toString())
            withName(product.title.takeIf { it.isNotEmpty() })
            withOriginalQuantity(index.toLong())
            withPackaging(product.shortPackagingDescription.takeIf { it.isNotEmpty() })
            withPointsEarned(null)
            withPointsRedeemed(product.points.toLong())
            // One-based position: an index of 0 gives 1 and an index of 4 gives 5. A null
            // orderInfo falls back to -1 and gives 0.
            withPosition(((orderInfo?.indexOfProduct(product) ?: -1) + 1).toLong())
            withPrice(product.takeIf { !it.isPointsUnit }?.priceWithDiscount?.toDouble() ?: 0.0)
            withPromotionType(product.promotionType.takeIf { it.isNotEmpty() })
            // A recommendation quantity of 0 is sent as null; any other value is sent as a Long.
            withRecommendedQuantity(product.recommendationQuantity.toLong().takeIf { it != 0L })
            withRecommendationId(product.recommendationId.takeIf { it.isNotEmpty() })
            withRecommendationType(product.recommendationType.takeIf { it.isNotEmpty() })
            withQuantity(product.quantity.toLong())
            withSku(product.sku.takeIf { it.isNotEmpty() })
            withUrl(null)
            withScreenName("Cart")
            // The referrer is null whenever orderInfo is null.
            withReferrer(orderInfo?.referrer)
        }.build()
        segmentAnalytics.trackProductQuantityEdited(event)
    }

    /**
     * Maps the same product fields as trackProductAdded into a ProductRemovedEvent. Here
     * originalQuantity is the item's own quantity, and the caller's method string is attached as
     * the remove method.
     */
    override fun trackProductRemoved(item: Product, orderInfo: OrderInfo?, method: String) {
        val event = ProductRemovedEvent.Builder().apply {
            withBasePrice(item.takeIf { !it.isPointsUnit }?.price?.toDouble() ?: 0.0)
            withBrand(item.brandName.takeIf { it.isNotEmpty() })
            withCategory(item.brandCategoryName.takeIf { it.isNotEmpty() })
            withCurrency(item.currency.takeIf { it.isNotEmpty() })
            withDealDescription(item.dealDescription.takeIf { it.isNotEmpty() })
            withDealId(item.dealId.takeIf { it.isNotEmpty() })
            withDealName(item.dealName.takeIf { it.isNotEmpty() })
            withImageUrl(item.imageUrl.takeIf { it.isNotEmpty() })
            withRedemption(item.points > 0)
            withSuggested(item.recommendationType.isNotEmpty())
            withInventoryCount(item.inventoryCount.toString())
            withName(item.title.takeIf { it.isNotEmpty() })
            withOriginalQuantity(item.quantity.toLong())
            withPackaging(item.shortPackagingDescription.takeIf { it.isNotEmpty() })
            withPointsEarned(null)
            withPointsRedeemed(item.points.toLong())
            // Uses the same one-based rule as trackProductAdded, so a missing orderInfo yields
            // position 0.
            withPosition(((orderInfo?.indexOfProduct(item) ?: -1) + 1).toLong())
            withPrice(item.takeIf { !it.isPointsUnit }?.priceWithDiscount?.toDouble() ?: 0.0)
            withPromotionType(item.promotionType.takeIf { it.isNotEmpty() })
            withRecommendedQuantity(item.recommendationQuantity.toLong().takeIf { it != 0L })
            withRecommendationId(item.recommendationId.takeIf { it.isNotEmpty() })
            withRecommendationType(item.recommendationType.takeIf { it.isNotEmpty() })
            withQuantity(item.quantity.toLong())
            withSku(item.sku.takeIf { it.isNotEmpty() })
            withUrl(null)
            withScreenName("Cart")
            withReferrer(orderInfo?.referrer)
            withRemoveMethod(method)
        }.build()
        segmentAnalytics.trackProductRemoved(event)
    }

    /**
     * A POC selection is reported as an alert with the fixed name "Upcoming Order", delegated to
     * trackAlertShown with the same pocId.
     */
    override fun trackPocSelected(pocId: String) {
        trackAlertShown("Upcoming Order", pocId)
    }

    /**
     * Only the label, name and screen come from the caller. Every order, delivery, position,
     * referrer and URL field is explicitly set to null.
     */
    override fun trackButtonClicked(buttonLabel: String, buttonName: String, screenName: String) {
        val event = ButtonTapEvent.Builder().apply {
            withButtonLabel(buttonLabel)
            withButtonName(buttonName)
            withScreenName(screenName)
            withDeliveryDate(null)
            withInvoiceId(null)
            withOrderDate(null)
            withOrderStatus(null)
            withOrderId(null)
            withPosition(null)
            withReferrer(null)
            withUrl(null)
        }.build()
        segmentAnalytics.trackButtonClicked(event)
    }

    override fun trackAlertShown(
        alertName: String,
        pocId: String
    ) {
        // Every alert carries screen "Cart" and no invoice or referrer, so only alertName and
        // pocId vary.
        val event = AlertEvent.Builder().apply {
            withAlertName(alertName)
            withInvoiceId(null)
            withPocId(pocId)
            withReferrer(null)
            withScreenName("Cart")
        }.build()
        segmentAnalytics.trackAlertDisplayed(event)
    }

    /**
     * Sent through trackCartViewed. Revenue, tax, shipping and total come from orderSummary, and
     * each falls back to 0.0 when the summary or the field is null. The minimum-order status is
     * null when minimumOrderInfo is absent.
     */
    override fun trackOrderPlaced(orderInfo: OrderInfo, referrer: String?) {
        val event = CartCheckoutEvent.Builder().apply {
            withCartId(orderInfo.cartId)
            withCurrency(null)
            withDeliveryDate(null)
            withFlexibleDateAvailable(null)
            withOrderMinimumStatus(orderInfo.minimumOrderInfo?.achievementProgressText)
            withReferrer(referrer)
            withRevenue(orderInfo.orderSummary?.netTotal?.toDouble() ?: 0.0)
            withTax(orderInfo.orderSummary?.tax?.toDouble() ?: 0.0)
            withShipping(orderInfo.orderSummary?.deliveryCost?.toDouble() ?: 0.0)
            withTotal(orderInfo.orderSummary?.total?.toDouble() ?: 0.0)
            // Each product is paired with its zero-based list index, which buildProductsItem turns
            // into a one-based position.
            withProducts(
                orderInfo.products.mapIndexed { index, product ->
                    buildProductsItem(index, product)
                }
            )
        }.build()
        segmentAnalytics.trackCartViewed(event)
    }

    /**
     * Mirrors the event mapping with a few differences. inventoryCount is a Double and
     * originalQuantity is always null. Position comes from the list index, so index 0 gives 1.
     * Promotion and recommendation fields are copied as they are, so empty strings and a 0
     * recommended quantity are sent rather than turned into null.
     */
    private fun buildProductsItem(index: Int, product: Product) =
        ProductsItem.Builder().apply {
            basePrice = product.takeIf { !it.isPointsUnit }?.price?.toDouble() ?: 0.0
            brand = product.brandName.takeIf { it.isNotEmpty() }
            category = product.brandCategoryName.takeIf { it.isNotEmpty() }
            currency = product.currency.takeIf { it.isNotEmpty() }
            dealDescription = product.dealDescription.takeIf { it.isNotEmpty() }
            dealId = product.dealId.takeIf { it.isNotEmpty() }
            dealName = product.dealName.takeIf { it.isNotEmpty() }
            imageUrl = product.imageUrl.takeIf { it.isNotEmpty() }
            redemption = product.points > 0
            suggested = product.recommendationType.isNotEmpty()
            inventoryCount = product.inventoryCount.toDouble()
            name = product.title.takeIf { it.isNotEmpty() }
            originalQuantity = null
            packaging = product.shortPackagingDescription.takeIf { it.isNotEmpty() }
            pointsEarned = null
            pointsRedeemed = product.points.toLong()
            position = index+1L
            price = product.takeIf { !it.isPointsUnit }?.priceWithDiscount?.toDouble() ?: 0.0
            sku = product.sku.takeIf { it.isNotEmpty() }
            quantity = product.quantity.toLong()
            promotionType = product.promotionType
            recommendationId = product.recommendationId
            recommendedQuantity = product.recommendationQuantity.toLong()
            recommendationType = product.recommendationType
        }.build()
}
