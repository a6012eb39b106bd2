/*
 * Turns checkout callbacks into Segment analytics events. Each override reads an OrderInfo or
 * plain arguments, fills one event builder, and hands the built event to a single SegmentAnalytics
 * tracking call. Private helpers derive the pieces that several events reuse: three near-identical
 * mappers turn order products into per-product property lists, one sums redeemed points, and one
 * pulls a condition value from the delivery-date fee detail. The tracker holds no state besides
 * the injected SegmentAnalytics, so callbacks can arrive in any order. Currency and country are
 * read from the global LocaleManager locale at the moment of each call.
 */
package app.analytics.tracking2

import com.dranero.android.analytics.segment.SegmentAnalytics
import com.dranero.android.analytics.segment.events.ButtonTapEvent
import com.dranero.android.analytics.segment.events.CartReviewEvent
import com.dranero.android.analytics.segment.events.DeliveryDateEvent
import com.dranero.android.analytics.segment.events.LinkClickedEvent
import com.dranero.android.analytics.segment.events.OrderCompletedEvent
import com.dranero.android.analytics.segment.events.OrderSubmittedEvent
import com.dranero.android.analytics.segment.events.PaymentMethodChangedEvent
import com.dranero.android.analytics.segment.events.ProductCatalogProperties
import com.dranero.android.analytics.segment.events.ProductListProperties
import com.dranero.android.analytics.segment.events.ProductSummaryProperties
import com.dranero.android.analytics.segment.events.QuantityInteraction
import com.dranero.android.checkout.core.LocaleManager
import com.dranero.android.checkout.entity.Detail
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.Product
import com.dranero.android.dataprovider.core.enum_.ProductUnit
import com.dranero.android.sdk.commons.extensions.currencyCodeOf

/**
 * Tracks checkout analytics events using Segment.
 */
class SegmentOrderTracker(
    private val segmentAnalytics: SegmentAnalytics
) : CheckoutCallbacks {

    /**
     * Calculates the sum of points values for POINTS type products.
     */
    private fun sumPointsValue(products: List<Product>): Long {
        // Only POINTS-unit products count, and each adds quantity times points, converted to Long.
        // Example: a POINTS item with quantity 3 and points 50 adds 150, while a CURRENCY item
        // adds nothing whatever its points. An empty list, or one with no POINTS items, gives 0.
        return products
            .filter { it.unit == ProductUnit.POINTS }
            .sumOf { product ->
                (product.quantity * product.points).toLong()
            }
    }

    /**
     * Returns the value of the first condition with type 'MAXIMUM_ORDER_TOTAL', if any.
     */
    private fun findMaximumOrderTotal(deliveryDateFeeDetail: Detail?): Double? {
        // Yields null if there is no detail, no conditions list, or no condition whose type equals
        // the literal. That lets callers pass the result straight to an event field. When several
        // conditions match, only the first in list order is used.
        return deliveryDateFeeDetail
            ?.conditions
            ?.firstOrNull { it.type == "MAXIMUM_ORDER_TOTAL" }
            ?.value
    }

    /**
     * Builds a list of ProductSummaryProperties from order products.
     */
    private fun buildProductItems(orderInfo: OrderInfo): List<ProductSummaryProperties> {
        // Emits one entry per product in list order. Empty strings are turned into null via
        // takeIf, so the event omits them rather than sending blanks. This variant has no
        // quantity, promotion or recommendation fields, and only the cart review event in
        // onOrderUpdated uses it.
        return orderInfo.products.map { product ->
            ProductSummaryProperties.ProductSummaryPropertiesBuilder().apply {
                // Base price is the undiscounted price only for CURRENCY-unit products; any other
                // unit reports 0.0. Example: price 10 with priceWithDiscount 8 gives base price
                // 10.0 and price 8.0 below, while a POINTS item gives 0.0 for both.
                setBasePrice(product.price.takeIf { product.unit == ProductUnit.CURRENCY }?.toDouble() ?: 0.0)
                setBrand(product.brandName.takeIf { it.isNotEmpty() })
                setCategory(product.brandCategoryName.takeIf { it.isNotEmpty() })
                setCurrency(product.currency.takeIf { it.isNotEmpty() })
                setDealDescription(product.dealDescription.takeIf { it.isNotEmpty() })
                setDealId(product.dealId.takeIf { it.isNotEmpty() })
                setDealName(product.dealName.takeIf { it.isNotEmpty() })
                setImageUrl(product.imageUrl.takeIf { it.isNotEmpty() })
                // Redemption and suggested are derived flags. Any positive points marks the item
                // as a redemption, and any non-empty recommendation type marks it as suggested.
                setRedemption(product.points > 0)
                setSuggested(product.recommendationType.isNotEmpty())
                setInventoryCount(product.inventoryCount.toDouble())
                setName(product.title.takeIf { it.isNotEmpty() })
                setOriginalQuantity(null)
                setPackaging(product.shortPackagingDescription.takeIf { it.isNotEmpty() })
                setPointsEarned(null)
                setPointsRedeemed(product.points.toLong())
                // Position is 1-based: the first product in the order reports 1 and the third
                // reports 3.
                setPosition((orderInfo.products.indexOf(product) + 1L))
                setPrice(product.priceWithDiscount.takeIf { product.unit == ProductUnit.CURRENCY }?.toDouble() ?: 0.0)
                setSku(product.sku.takeIf { it.isNotEmpty() })
            }.build()
        }
    }

    /**
     * Builds a list of ProductListProperties from order products.
     * Used by the order submitted event.
     */
    private fun buildProductItemsWithUnits(orderInfo: OrderInfo): List<ProductListProperties> {
        // Same mapping as buildProductItems, plus promotion type, ordered quantity, and the
        // recommendation id, quantity and type. Only onOrderSubmitted uses this list.
        return orderInfo.products.map { product ->
            ProductListProperties.ProductListPropertiesBuilder().apply {
                setBasePrice(product.price.takeIf { product.unit == ProductUnit.CURRENCY }?.toDouble() ?: 0.0)
                setBrand(product.brandName.takeIf { it.isNotEmpty() })
                setCategory(product.brandCategoryName.takeIf { it.isNotEmpty() })
                setCurrency(product.currency.takeIf { it.isNotEmpty() })
                setDealDescription(product.dealDescription.takeIf { it.isNotEmpty() })
                setDealId(product.dealId.takeIf { it.isNotEmpty() })
                setDealName(product.dealName.takeIf { it.isNotEmpty() })
                setImageUrl(product.imageUrl.takeIf { it.isNotEmpty() })
                setRedemption(product.points > 0)
                setSuggested(product.recommendationType.isNotEmpty())
                setInventoryCount(product.inventoryCount.toDouble())
                setName(product.title.takeIf { it.isNotEmpty() })
                setOriginalQuantity(null)
                setPackaging(product.shortPackagingDescription.takeIf { it.isNotEmpty() })
                setPointsEarned(null)
                setPointsRedeemed(product.points.toLong())
                setPosition((orderInfo.products.indexOf(product) + 1L))
                setPrice(product.priceWithDiscount.takeIf { product.unit == ProductUnit.CURRENCY }?.toDouble() ?: 0.0)
                setPromotionType(product.promotionType.takeIf { it.isNotEmpty() })
                // Numeric fields such as quantity and recommended quantity have no empty-to-null
                // step; they are converted to Long and sent as they are.
                setQuantity(product.quantity.toLong())
                setRecommendationId(product.recommendationId.takeIf { it.isNotEmpty() })
                setRecommendedQuantity(product.recommendationQuantity.toLong())
                setRecommendationType(product.recommendationType.takeIf { it.isNotEmpty() })
                setSku(product.sku.takeIf { it.isNotEmpty() })
            }.build()
        }
    }

    /**
     * Builds a list of ProductCatalogProperties from order products for OrderCompleted event.
     */
    private fun buildSegmentProductItems(orderInfo: OrderInfo): List<ProductCatalogProperties> {
        // Field for field the same as buildProductItemsWithUnits, but it produces
        // ProductCatalogProperties, the type the order completed event takes. Keeping the three
        // mappers in step means editing each of them.
        return orderInfo.products.map { product ->
            ProductCatalogProperties.ProductCatalogPropertiesBuilder().apply {
                setBasePrice(product.price.takeIf { product.unit == ProductUnit.CURRENCY }?.toDouble() ?: 0.0)
                setBrand(product.brandName.takeIf { it.isNotEmpty() })
                setCategory(product.brandCategoryName.takeIf { it.isNotEmpty() })
                setCurrency(product.currency.takeIf { it.isNotEmpty() })
                setDealDescription(product.dealDescription.takeIf { it.isNotEmpty() })
                setDealId(product.dealId.takeIf { it.isNotEmpty() })
                setDealName(product.dealName.takeIf { it.isNotEmpty() })
                setImageUrl(product.imageUrl.takeIf { it.isNotEmpty() })
                setRedemption(product.points > 0)
                setSuggested(product.recommendationType.isNotEmpty())
                setInventoryCount(product.inventoryCount.toDouble())
                setName(product.title.takeIf { it.isNotEmpty() })
                setOriginalQuantity(null)
                setPackaging(product.shortPackagingDescription.takeIf { it.isNotEmpty() })
                setPointsEarned(null)
                setPointsRedeemed(product.points.toLong())
                setPosition((orderInfo.products.indexOf(product) + 1L))
                setPrice(product.priceWithDiscount.takeIf { product.unit == ProductUnit.CURRENCY }?.toDouble() ?: 0.0)
                setPromotionType(product.promotionType.takeIf { it.isNotEmpty() })
                setQuantity(product.quantity.toLong())
                setRecommendationId(product.recommendationId.takeIf { it.isNotEmpty() })
                setRecommendedQuantity(product.recommendationQuantity.toLong())
                setRecommendationType(product.recommendationType.takeIf { it.isNotEmpty() })
                setSku(product.sku.takeIf { it.isNotEmpty() })
            }.build()
        }
    }

    // =========================
    // 10 Checkout Event Callbacks
    // =========================

    override fun onOrderUpdated(
        orderInfo: OrderInfo,
        recurringDateEnabled: Boolean
    ) {

        // Builds a cart review event from the current order and reports it through
        // trackCheckoutStarted. Summary figures become null when orderSummary is null, and
        // currency is null when LocaleManager has no locale.
        val productItems = buildProductItems(orderInfo)

        val buildProductItems = CartReviewEvent.Builder().apply {
            withCartId(orderInfo.cartId)
            withCurrency(LocaleManager.locale?.currencyCodeOf())
            withDeliveryDate(orderInfo.deliveryDate.takeIf { it.isNotEmpty() })
            withFlexibleDateAvailable(recurringDateEnabled)
            // Minimum-order status is the achievement progress rendered with toString. It is null
            // when either minimumOrderInfo or its progress is missing.
            withOrderMinimumStatus(orderInfo.minimumOrderInfo?.achievementProgress?.toString())
            withRevenue(orderInfo.orderSummary?.revenue?.toDouble())
            withShipping(orderInfo.orderSummary?.shipping?.toDouble())
            withTax(orderInfo.orderSummary?.tax?.toDouble())
            withTotal(orderInfo.orderSummary?.total?.toDouble())
            withProducts(productItems)
            withReferrer(null)
        }.build()

        segmentAnalytics.trackCheckoutStarted(buildProductItems)
    }

    override fun onOrderLoaded(
        orderInfo: OrderInfo,
        isRecurringDateEnabled: Boolean,
        isChangeDeliveryDateVisible: Boolean
    ) {

        // Reports an order completed event. The delivery-date fee detail is looked up once on the
        // order's interest, then feeds both the fee value and the condition value below. A missing
        // interest leaves both null.
        val deliveryDateFeeDetail =
            orderInfo.interest?.let { interest ->
                interest.getDeliveryDateFee()
            }

        val findMaximumOrderTotal = deliveryDateFeeDetail?.let { detail ->
            findMaximumOrderTotal(detail)
        }

        val productItems = buildSegmentProductItems(orderInfo)

        // Redeemed points come from the product list rather than orderSummary, so they cover only
        // POINTS-unit items, as computed by sumPointsValue.
        val sumPointsValue = sumPointsValue(orderInfo.products)

        val orderCompletedEvent = OrderCompletedEvent.Builder().apply {
            withCartId(orderInfo.cartId)
            withCurrency(LocaleManager.locale?.currencyCodeOf())
            // This event uses the order's expected delivery date, whereas onOrderSubmitted uses
            // the date passed by the caller. An empty string becomes null.
            withDeliveryDate(orderInfo.expectedDeliveryDate.takeIf { it.isNotEmpty() })
            // Receives the value of the first MAXIMUM_ORDER_TOTAL condition on the fee detail, or
            // null when there is none.
            withDeliveryDateMinimumOrder(findMaximumOrderTotal)
            withDeliveryFee(deliveryDateFeeDetail?.value)
            withDiscount(orderInfo.orderSummary?.discount?.toDouble())
            withFlexibleDateAvailable(isRecurringDateEnabled)
            // The regular-date flag carries whether the change-delivery-date control is visible.
            withRegularDate(isChangeDeliveryDateVisible)
            withOrderId(orderInfo.orderId.takeIf { it.isNotEmpty() })
            withPaymentMethod(orderInfo.paymentMethod?.name)
            withPointsEarned(orderInfo.orderSummary?.pointsEarned?.toDouble())
            withPointsRedeemed(sumPointsValue)
            withRevenue(orderInfo.orderSummary?.revenue?.toDouble())
            // Shipping is sent as null in this event, unlike the cart review and delivery date
            // events, which read it from orderSummary.
            withShipping(null)
            withTax(orderInfo.orderSummary?.tax?.toDouble())
            withTotal(orderInfo.orderSummary?.total?.toDouble())
            withProducts(productItems)
        }.build()

        segmentAnalytics.trackOrderCompleted(orderCompletedEvent)
    }

    override fun onDeliveryWindowSelected(
        originalQuantity: Long,
        quantity: Long,
        screenName: String
    ) {

        // Records a quantity interaction with edit method "Free Form" and the caller's original
        // and new quantities. The event's screen name is the fixed label set below, as in the
        // other two quantity callbacks.
        val quantityInteractionBuilder = QuantityInteraction.QuantityInteractionBuilder().apply {

            setEditMethod("Free Form")
            setOriginalQuantity(originalQuantity)
            setQuantity(quantity)
            setScreenName("Free Goods Selection")

        }.build()

        segmentAnalytics.trackQuantityInteraction(quantityInteractionBuilder)
    }

    override fun onDeliveryWindowReserved(originalQuantity: Long, quantity: Long, screenName: String) {
        // Same quantity interaction as onDeliveryWindowSelected, but labelled as a minus-button
        // edit.
        val quantityInteractionBuilder = QuantityInteraction.QuantityInteractionBuilder().apply {

            setEditMethod("Minus Button")
            setOriginalQuantity(originalQuantity)
            setQuantity(quantity)
            setScreenName("Free Goods Selection")

        }.build()

        segmentAnalytics.trackQuantityInteraction(quantityInteractionBuilder)
    }

    override fun onDeliveryWindowExpired(
        originalQuantity: Long,
        quantity: Long,
        screenName: String
    ) {
        // Same quantity interaction again, labelled as a plus-button edit. The three quantity
        // callbacks differ only in this label.
        val quantityInteractionBuilder = QuantityInteraction.QuantityInteractionBuilder().apply {

            setEditMethod("Plus Button")
            setOriginalQuantity(originalQuantity)
            setQuantity(quantity)
            setScreenName("Free Goods Selection")

        }.build()

        segmentAnalytics.trackQuantityInteraction(quantityInteractionBuilder)
    }

    override fun onOrderConfirmed(
        orderInfo: OrderInfo,
        previousDeliveryDate: String,
        deliveryDate: String,
        recurringDateEnabled: Boolean,
        changeDeliveryDateVisible: Boolean
    ) {

        // Reports a delivery date change. The previous and new dates come from the arguments, and
        // empty strings become null. The fee detail and its condition value are derived from the
        // order's interest exactly as in onOrderLoaded.
        val deliveryDateFeeDetail =
            orderInfo.interest?.let { interest ->
                interest.getDeliveryDateFee()
            }

        val findMaximumOrderTotal = deliveryDateFeeDetail?.let { detail ->
            findMaximumOrderTotal(detail)
        }

        val deliveryDateUpdatedEventBuilder = DeliveryDateEvent.Builder().apply {
            withCartId(orderInfo.cartId)
            withCurrency(LocaleManager.locale?.currencyCodeOf())
            withOriginalDeliveryDate(previousDeliveryDate.takeIf { it.isNotEmpty() })
            withDeliveryDate(deliveryDate.takeIf { it.isNotEmpty() })
            withDeliveryFee(deliveryDateFeeDetail?.value)
            withDeliveryDateMinimumOrder(findMaximumOrderTotal)
            withFlexibleDateAvailable(recurringDateEnabled)
            withRegularDate(changeDeliveryDateVisible)
            // Order totals, including shipping, come from orderSummary; no product list is
            // attached to this event.
            withDiscount(orderInfo.orderSummary?.discount?.toDouble())
            withRevenue(orderInfo.orderSummary?.revenue?.toDouble())
            withShipping(orderInfo.orderSummary?.shipping?.toDouble())
            withTax(orderInfo.orderSummary?.tax?.toDouble())
            withTotal(orderInfo.orderSummary?.total?.toDouble())
        }.build()

        segmentAnalytics.trackDeliveryDateUpdated(deliveryDateUpdatedEventBuilder)
    }

    override fun onOrderSubmitted(
        orderInfo: OrderInfo,
        isRecurringDateEnabled: Boolean,
        selectedDeliveryDate: String,
        isChangeDeliveryDateVisible: Boolean
    ) {

        // Reports an order submitted event with the unit-aware product list and the points
        // redeemed on POINTS-unit items.
        val productItems = buildProductItemsWithUnits(orderInfo)
        val sumPointsValue = sumPointsValue(orderInfo.products)

        val deliveryDateFeeDetail =
            orderInfo.interest?.let { interest ->
                interest.getDeliveryDateFee()
            }

        val findMaximumOrderTotal = deliveryDateFeeDetail?.let { detail ->
            findMaximumOrderTotal(detail)
        }

        // Fee value of the delivery-date detail; null when the order has no interest or no fee
        // detail.
        val deliveryFee = deliveryDateFeeDetail?.value

        val orderSubmittedEvent = OrderSubmittedEvent.Builder().apply {
            withCartId(orderInfo.cartId)
            withCurrency(LocaleManager.locale?.currencyCodeOf())
            // The delivery date is the one the caller selected, not a date read from orderInfo.
            withDeliveryDate(selectedDeliveryDate.takeIf { it.isNotEmpty() })
            withDeliveryDateMinimumOrder(findMaximumOrderTotal)
            withDeliveryFee(deliveryFee)
            withDiscount(orderInfo.orderSummary?.discount?.toDouble())
            withFlexibleDateAvailable(isRecurringDateEnabled)
            withRegularDate(isChangeDeliveryDateVisible)
            withPaymentMethod(orderInfo.paymentMethod?.name)
            withPointsEarned(orderInfo.orderSummary?.pointsEarned?.toDouble())
            withPointsRedeemed(sumPointsValue)
            withRevenue(orderInfo.orderSummary?.revenue?.toDouble())
            // Shipping is sent as null, matching the order completed event.
            withShipping(null)
            withTax(orderInfo.orderSummary?.tax?.toDouble())
            withTotal(orderInfo.orderSummary?.total?.toDouble())
            withProducts(productItems)
        }.build()

        segmentAnalytics.trackOrderSubmitted(orderSubmittedEvent)
    }

    override fun onItemRemoved(labelLink: String, labelName: String) {
        // Reports a link click. The app instance is the country of the current LocaleManager
        // locale, or null when there is none. The two arguments fill the link label and name with
        // no empty-string check.
        val buildProductItems = LinkClickedEvent.Builder().apply {
            withAppInstance(LocaleManager.locale?.country)
            withLinkLabel(labelLink)
            withLinkName(labelName)
            withUrl(null)
        }.build()

        segmentAnalytics.trackLinkClicked(buildProductItems)
    }

    override fun onCouponApplied(
        buttonLabel: String,
        buttonName: String,
        deliveryWindow: String,
        screenName: String
    ) {
        // Reports a button tap with the caller's label, name and screen. An empty delivery window
        // becomes null, and the invoice, order, position, referrer and URL fields are all sent as
        // null.
        val couponApplied = ButtonTapEvent.Builder().apply {
            withButtonLabel(buttonLabel)
            withButtonName(buttonName)
            withDeliveryDate(deliveryWindow.takeIf { it.isNotEmpty() })

            withScreenName(screenName)
            withInvoiceId(null)
            withOrderDate(null)
            withOrderStatus(null)
            withOrderId(null)
            withPosition(null)
            withReferrer(null)
            withUrl(null)
        }.build()

        segmentAnalytics.trackButtonClicked(couponApplied)
    }

    override fun onOrderCancelled(
        orderInfo: OrderInfo
    ) {
        // Reports a payment method change from the order alone. Both the previous and current
        // payment method names are read from orderInfo, each null when that method is missing,
        // alongside the usual summary totals.
        val orderSubmittedEvent = PaymentMethodChangedEvent.Builder().apply {
            withCartId(orderInfo.cartId)
            withCurrency(LocaleManager.locale?.currencyCodeOf())
            withDiscount(orderInfo.orderSummary?.discount?.toDouble())
            withOriginalPaymentMethod(orderInfo.previousPaymentMethod?.name)
            withPaymentMethod(orderInfo.paymentMethod?.name)
            withRevenue(orderInfo.orderSummary?.revenue?.toDouble())
            withShipping(orderInfo.orderSummary?.shipping?.toDouble())
            withTax(orderInfo.orderSummary?.tax?.toDouble())
            withTotal(orderInfo.orderSummary?.total?.toDouble())
        }.build()

        this.segmentAnalytics.trackPaymentMethodUpdated(orderSubmittedEvent)
    }
}
