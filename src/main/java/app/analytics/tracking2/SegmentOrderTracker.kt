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
        // Only products whose unit is POINTS count. Each adds quantity times points, so 3 units at
        // 50 points add 150. An empty list or one with no POINTS products gives 0.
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
        // Null when there is no detail, the detail has no conditions, or no condition has this
        // type. Only the first matching condition is used.
        return deliveryDateFeeDetail
            ?.conditions
            ?.firstOrNull { it.type == "MAXIMUM_ORDER_TOTAL" }
            ?.value
    }

    /**
     * Builds a list of ProductSummaryProperties from order products.
     */
    private fun buildProductItems(orderInfo: OrderInfo): List<ProductSummaryProperties> {
        // Output order follows orderInfo.products, one summary per product.
        return orderInfo.products.map { product ->
            ProductSummaryProperties.ProductSummaryPropertiesBuilder().apply {
                // Only CURRENCY products carry a money price. Other units, such as POINTS, report
                // 0.0 instead of their raw price.
                basePrice = product.price.takeIf { product.unit == ProductUnit.CURRENCY }?.toDouble() ?: 0.0
                // Empty strings become null, so the event gets no value rather than a blank one.
                // The same rule applies to every text field below.
                brand = product.brandName.takeIf { it.isNotEmpty() }
                category = product.brandCategoryName.takeIf { it.isNotEmpty() }
                currency = product.currency.takeIf { it.isNotEmpty() }
                dealDescription = product.dealDescription.takeIf { it.isNotEmpty() }
                dealId = product.dealId.takeIf { it.isNotEmpty() }
                dealName = product.dealName.takeIf { it.isNotEmpty() }
                imageUrl = product.imageUrl.takeIf { it.isNotEmpty() }
                // A product counts as a redemption when it has any positive points value, whatever
                // its unit.
                isRedemption = product.points > 0
                // Any non-empty recommendation type marks the product as suggested.
                isSuggested = product.recommendationType.isNotEmpty()
                inventoryCount = product.inventoryCount.toDouble()
                name = product.title.takeIf { it.isNotEmpty() }
                originalQuantity = null
                packaging = product.shortPackagingDescription.takeIf { it.isNotEmpty() }
                pointsEarned = null
                // This is the per-product points value, not multiplied by quantity. The
                // order-level total from sumPointsValue does multiply.
                pointsRedeemed = product.points.toLong()
                // Position is 1-based, so the first product in the list reports 1.
                position = (orderInfo.products.indexOf(product) + 1L)
                // Same rule as basePrice: only CURRENCY products send the discounted price, and
                // others send 0.0.
                price = product.priceWithDiscount.takeIf { product.unit == ProductUnit.CURRENCY }?.toDouble() ?: 0.0
                sku = product.sku.takeIf { it.isNotEmpty() }
            }.build()
        }
    }

    /**
     * Builds a list of ProductListProperties from order products.
     * Used by the order submitted event.
     */
    private fun buildProductItemsWithUnits(orderInfo: OrderInfo): List<ProductListProperties> {
        // Same mapping as buildProductItems, plus quantity, promotion and recommendation fields.
        return orderInfo.products.map { product ->
            ProductListProperties.ProductListPropertiesBuilder().apply {
                basePrice = product.price.takeIf { product.unit == ProductUnit.CURRENCY }?.toDouble() ?: 0.0
                brand = product.brandName.takeIf { it.isNotEmpty() }
                category = product.brandCategoryName.takeIf { it.isNotEmpty() }
                currency = product.currency.takeIf { it.isNotEmpty() }
                dealDescription = product.dealDescription.takeIf { it.isNotEmpty() }
                dealId = product.dealId.takeIf { it.isNotEmpty() }
                dealName = product.dealName.takeIf { it.isNotEmpty() }
                imageUrl = product.imageUrl.takeIf { it.isNotEmpty() }
                isRedemption = product.points > 0
                isSuggested = product.recommendationType.isNotEmpty()
                inventoryCount = product.inventoryCount.toDouble()
                name = product.title.takeIf { it.isNotEmpty() }
                originalQuantity = null
                packaging = product.shortPackagingDescription.takeIf { it.isNotEmpty() }
                pointsEarned = null
                pointsRedeemed = product.points.toLong()
                // Position is 1-based, so the first product in the list reports 1.
                position = (orderInfo.products.indexOf(product) + 1L)
                price = product.priceWithDiscount.takeIf { product.unit == ProductUnit.CURRENCY }?.toDouble() ?: 0.0
                promotionType = product.promotionType.takeIf { it.isNotEmpty() }
                quantity = product.quantity.toLong()
                recommendationId = product.recommendationId.takeIf { it.isNotEmpty() }
                recommendedQuantity = product.recommendationQuantity.toLong()
                recommendationType = product.recommendationType.takeIf { it.isNotEmpty() }
                sku = product.sku.takeIf { it.isNotEmpty() }
            }.build()
        }
    }

    /**
     * Builds a list of ProductCatalogProperties from order products for OrderCompleted event.
     */
    private fun buildSegmentProductItems(orderInfo: OrderInfo): List<ProductCatalogProperties> {
        // Same fields as buildProductItemsWithUnits, but built into the catalog type that
        // OrderCompletedEvent takes.
        return orderInfo.products.map { product ->
            ProductCatalogProperties.ProductCatalogPropertiesBuilder().apply {
                basePrice = product.price.takeIf { product.unit == ProductUnit.CURRENCY }?.toDouble() ?: 0.0
                brand = product.brandName.takeIf { it.isNotEmpty() }
                category = product.brandCategoryName.takeIf { it.isNotEmpty() }
                currency = product.currency.takeIf { it.isNotEmpty() }
                dealDescription = product.dealDescription.takeIf { it.isNotEmpty() }
                dealId = product.dealId.takeIf { it.isNotEmpty() }
                dealName = product.dealName.takeIf { it.isNotEmpty() }
                imageUrl = product.imageUrl.takeIf { it.isNotEmpty() }
                isRedemption = product.points > 0
                isSuggested = product.recommendationType.isNotEmpty()
                inventoryCount = product.inventoryCount.toDouble()
                name = product.title.takeIf { it.isNotEmpty() }
                originalQuantity = null
                packaging = product.shortPackagingDescription.takeIf { it.isNotEmpty() }
                pointsEarned = null
                pointsRedeemed = product.points.toLong()
                // Position is 1-based, so the first product in the list reports 1.
                position = (orderInfo.products.indexOf(product) + 1L)
                price = product.priceWithDiscount.takeIf { product.unit == ProductUnit.CURRENCY }?.toDouble() ?: 0.0
                promotionType = product.promotionType.takeIf { it.isNotEmpty() }
                quantity = product.quantity.toLong()
                recommendationId = product.recommendationId.takeIf { it.isNotEmpty() }
                recommendedQuantity = product.recommendationQuantity.toLong()
                recommendationType = product.recommendationType.takeIf { it.isNotEmpty() }
                sku = product.sku.takeIf { it.isNotEmpty() }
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

        // The event's products use the summary shape, which has no quantity or recommendation
        // fields.
        val productItems = buildProductItems(orderInfo)

        val buildProductItems = CartReviewEvent.Builder().apply {
            cartId = orderInfo.cartId
            // The currency comes from the current locale, not from the products. It is null when
            // no locale is set.
            currency = LocaleManager.instance.locale?.currencyCodeOf()
            deliveryDate = orderInfo.deliveryDate.takeIf { it.isNotEmpty() }
            flexibleDateAvailable = recurringDateEnabled
            // Progress is sent as text. It is null when there is no minimum order info.
            orderMinimumStatus = orderInfo.minimumOrderInfo?.achievementProgress?.toString()
            // Each summary amount stays null when orderSummary or that field is missing. It is not
            // replaced with 0.
            revenue = orderInfo.orderSummary?.revenue?.toDouble()
            shipping = orderInfo.orderSummary?.shipping?.toDouble()
            tax = orderInfo.orderSummary?.tax?.toDouble()
            total = orderInfo.orderSummary?.total?.toDouble()
            products = productItems
            referrer = null
        }.build()

        // The cart review data is sent through the checkout-started tracking call.
        segmentAnalytics.trackCheckoutStarted(buildProductItems)
    }

    override fun onOrderLoaded(
        orderInfo: OrderInfo,
        isRecurringDateEnabled: Boolean,
        isChangeDeliveryDateVisible: Boolean
    ) {

        // Null when the order has no interest or that interest has no delivery date fee.
        val deliveryDateFeeDetail =
            orderInfo.interest?.let { interest ->
                interest.deliveryDateFee
            }

        // The MAXIMUM_ORDER_TOTAL condition value is reported below as the delivery date minimum
        // order.
        val findMaximumOrderTotal = deliveryDateFeeDetail?.let { detail ->
            findMaximumOrderTotal(detail)
        }

        val productItems = buildSegmentProductItems(orderInfo)

        // This is the order-level total of quantity times points across POINTS products.
        val sumPointsValue = sumPointsValue(orderInfo.products)

        val orderCompletedEvent = OrderCompletedEvent.Builder().apply {
            cartId = orderInfo.cartId
            currency = LocaleManager.instance.locale?.currencyCodeOf()
            // Completed orders report the expected delivery date, not the selected one.
            deliveryDate = orderInfo.expectedDeliveryDate.takeIf { it.isNotEmpty() }
            deliveryDateMinimumOrder = findMaximumOrderTotal
            // This is the fee detail's own value. It is null when no fee detail exists.
            deliveryFee = deliveryDateFeeDetail?.value
            discount = orderInfo.orderSummary?.discount?.toDouble()
            flexibleDateAvailable = isRecurringDateEnabled
            this.isChangeDeliveryDateVisible = isChangeDeliveryDateVisible
            orderId = orderInfo.orderId.takeIf { it.isNotEmpty() }
            // This sends the payment method name, or null when no method is set.
            paymentMethod = orderInfo.paymentMethod?.name
            pointsEarned = orderInfo.orderSummary?.pointsEarned
            pointsRedeemed = sumPointsValue
            revenue = orderInfo.orderSummary?.revenue?.toDouble()
            // Shipping is always sent as null for this event, even when orderSummary has a
            // shipping value.
            shipping = null
            tax = orderInfo.orderSummary?.tax?.toDouble()
            total = orderInfo.orderSummary?.total?.toDouble()
            products = productItems
        }.build()

        segmentAnalytics.trackOrderCompleted(orderCompletedEvent)
    }

    override fun onDeliveryWindowSelected(
        originalQuantity: Long,
        quantity: Long,
        screenName: String
    ) {

        val quantityInteractionBuilder = QuantityInteraction.QuantityInteractionBuilder().apply {

            // Each of these three callbacks sends a fixed edit method label. Only the quantities
            // come from the caller.
            editMethod = "Free Form"
            this.originalQuantity = originalQuantity
            this.quantity = quantity
            // The screen name is a fixed literal and does not come from the screenName parameter.
            this.screenName = "Free Goods Selection"

        }.build()

        segmentAnalytics.trackQuantityInteraction(quantityInteractionBuilder)
    }

    override fun onDeliveryWindowReserved(originalQuantity: Long, quantity: Long, screenName: String) {
        val quantityInteractionBuilder = QuantityInteraction.QuantityInteractionBuilder().apply {

            // The fixed label for this callback is the minus button.
            editMethod = "Minus Button"
            this.originalQuantity = originalQuantity
            this.quantity = quantity
            this.screenName = "Free Goods Selection"

        }.build()

        segmentAnalytics.trackQuantityInteraction(quantityInteractionBuilder)
    }

    override fun onDeliveryWindowExpired(
        originalQuantity: Long,
        quantity: Long,
        screenName: String
    ) {
        val quantityInteractionBuilder = QuantityInteraction.QuantityInteractionBuilder().apply {

            // The fixed label for this callback is the plus button.
            editMethod = "Plus Button"
            this.originalQuantity = originalQuantity
            this.quantity = quantity
            this.screenName = "Free Goods Selection"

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

        // The fee detail and maximum-order-total lookup follow the same steps as in onOrderLoaded.
        val deliveryDateFeeDetail =
            orderInfo.interest?.let { interest ->
                interest.deliveryDateFee
            }

        val findMaximumOrderTotal = deliveryDateFeeDetail?.let { detail ->
            findMaximumOrderTotal(detail)
        }

        val deliveryDateUpdatedEventBuilder = DeliveryDateEvent.Builder().apply {
            cartId = orderInfo.cartId
            currency = LocaleManager.instance.locale?.currencyCodeOf()
            // Both dates come from the caller, and an empty string is sent as null.
            originalDeliveryDate = previousDeliveryDate.takeIf { it.isNotEmpty() }
            this.deliveryDate = deliveryDate.takeIf { it.isNotEmpty() }
            deliveryFee = deliveryDateFeeDetail?.value
            deliveryDateMinimumOrder = findMaximumOrderTotal
            flexibleDateAvailable = recurringDateEnabled
            isChangeDeliveryDateVisible = changeDeliveryDateVisible
            discount = orderInfo.orderSummary?.discount?.toDouble()
            revenue = orderInfo.orderSummary?.revenue?.toDouble()
            shipping = orderInfo.orderSummary?.shipping?.toDouble()
            tax = orderInfo.orderSummary?.tax?.toDouble()
            total = orderInfo.orderSummary?.total?.toDouble()
        }.build()

        segmentAnalytics.trackDeliveryDateUpdated(deliveryDateUpdatedEventBuilder)
    }

    /**
     * Product lines here include quantities and recommendation data, unlike the cart review event.
     */
    override fun onOrderSubmitted(
        orderInfo: OrderInfo,
        isRecurringDateEnabled: Boolean,
        selectedDeliveryDate: String,
        isChangeDeliveryDateVisible: Boolean
    ) {

        val productItems = buildProductItemsWithUnits(orderInfo)
        val sumPointsValue = sumPointsValue(orderInfo.products)

        val deliveryDateFeeDetail =
            orderInfo.interest?.let { interest ->
                interest.deliveryDateFee
            }

        val findMaximumOrderTotal = deliveryDateFeeDetail?.let { detail ->
            findMaximumOrderTotal(detail)
        }

        // Held in its own variable because the builder has a property with the same name. The
        // assignment below uses this. to tell them apart.
        val deliveryFee = deliveryDateFeeDetail?.value

        val orderSubmittedEvent = OrderSubmittedEvent.Builder().apply {
            cartId = orderInfo.cartId
            currency = LocaleManager.instance.locale?.currencyCodeOf()
            // This uses the date the caller passes in, not a date read from orderInfo.
            deliveryDate = selectedDeliveryDate.takeIf { it.isNotEmpty() }
            deliveryDateMinimumOrder = findMaximumOrderTotal
            this.deliveryFee = deliveryFee
            discount = orderInfo.orderSummary?.discount?.toDouble()
            flexibleDateAvailable = isRecurringDateEnabled
            this.isChangeDeliveryDateVisible = isChangeDeliveryDateVisible
            paymentMethod = orderInfo.paymentMethod?.name
            pointsEarned = orderInfo.orderSummary?.pointsEarned
            pointsRedeemed = sumPointsValue
            revenue = orderInfo.orderSummary?.revenue?.toDouble()
            // Shipping is always null for submitted orders, as it is for completed ones.
            shipping = null
            tax = orderInfo.orderSummary?.tax?.toDouble()
            total = orderInfo.orderSummary?.total?.toDouble()
            products = productItems
        }.build()

        segmentAnalytics.trackOrderSubmitted(orderSubmittedEvent)
    }

    override fun onItemRemoved(labelLink: String, labelName: String) {
        val buildProductItems = LinkClickedEvent.Builder().apply {
            // This field is filled with the locale's country code. It is null when no locale is
            // set.
            appInstanceId = LocaleManager.instance.locale?.country
            linkLabel = labelLink
            linkName = labelName
            url = null
        }.build()

        segmentAnalytics.trackLinkClicked(buildProductItems)
    }

    override fun onCouponApplied(
        buttonLabel: String,
        buttonName: String,
        deliveryWindow: String,
        screenName: String
    ) {
        val couponApplied = ButtonTapEvent.Builder().apply {
            this.buttonLabel = buttonLabel
            this.buttonName = buttonName
            // An empty delivery window is sent as null.
            this.deliveryDate = deliveryWindow.takeIf { it.isNotEmpty() }

            this.screenName = screenName
            // Order-related fields do not apply to this tap, so they are explicitly null.
            this.invoiceId = null
            this.orderDate = null
            this.orderStatus = null
            this.orderId = null
            this.position = null
            this.referrer = null
            this.url = null
        }.build()

        segmentAnalytics.trackButtonClicked(couponApplied)
    }

    override fun onOrderCancelled(
        orderInfo: OrderInfo
    ) {
        // This builds a payment method change, recording both the previous and the current method
        // names.
        val orderSubmittedEvent = PaymentMethodChangedEvent.Builder().apply {
            cartId = orderInfo.cartId
            currency = LocaleManager.instance.locale?.currencyCodeOf()
            discount = orderInfo.orderSummary?.discount?.toDouble()
            // Either name is null when that payment method is absent.
            originalPaymentMethod = orderInfo.previousPaymentMethod?.name
            paymentMethod = orderInfo.paymentMethod?.name
            revenue = orderInfo.orderSummary?.revenue?.toDouble()
            shipping = orderInfo.orderSummary?.shipping?.toDouble()
            tax = orderInfo.orderSummary?.tax?.toDouble()
            total = orderInfo.orderSummary?.total?.toDouble()
        }.build()

        this.segmentAnalytics.trackPaymentMethodUpdated(orderSubmittedEvent)
    }
}
