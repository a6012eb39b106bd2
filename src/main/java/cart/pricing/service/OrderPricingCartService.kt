/*
 * Keeps the cart in a local order session and prices it through a remote source. Adding and
 * removing products turn each product into an order item and hand it to the session. getAll reads
 * the session back with zeroed totals and makes no network call. calculatePricing drops
 * points-unit products, builds a Cart and passes it to fetchOrderPricing. That method simulates
 * the order, calls the remote source and turns failures into exceptions. mapOrderPricing then
 * merges the priced result with the local cart items into an OrderInfo for the UI.
 */
package cart.pricing.service

import androidx.annotation.VisibleForTesting
import com.dranero.android.cart.entity.CheckoutMessage
import com.dranero.android.cart.entity.FreeGood
import com.dranero.android.cart.entity.FreeGoodItem
import com.dranero.android.cart.entity.MinimumOrderInfo
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.entity.OrderSummary
import com.dranero.android.cart.entity.OutPutMessages
import com.dranero.android.cart.entity.Product
import com.dranero.android.cart.entity.toOrderItem
import com.dranero.android.cart.entity.toProduct
import com.dranero.android.dataprovider.orchestrator.entities.FreeGood2 as PricedFreeGood
import com.dranero.android.dataprovider.orchestrator.entities.Product2 as PricedProduct
import com.dranero.android.dataprovider.remote.provider.OrderPricingSource
import app.cart.entity.Cart
import app.cart.entity.OrderItem2
import app.order.session.OrderSession
import app.order.service.OrderSimulator
import app.checkout.order.model.ApiResult
import app.checkout.order.model.OrderPricing2
import java.io.IOException
import java.math.BigDecimal

/**
 * The simulator is used twice per pricing call: first to build request parameters from the cart
 * items, then to combine the cart with the priced response.
 */
internal open class OrderPricingCartService(
    private val localDataProvider: OrderSession,
    private val remoteProvider: OrderPricingSource,
    private val orderPricingOrchestrator: OrderSimulator
) : CartService {
    override fun addProduct(product: Product) {
        val priceableOrderItem = product.toOrderItem()
        localDataProvider.updateOrder(priceableOrderItem)
    }

    override fun removeProduct(product: Product) {
        val priceableOrderItem = product.toOrderItem()
        localDataProvider.submitOrder(priceableOrderItem)
    }

    @Throws(IOException::class)
    override fun calculatePricing(accountId: String, accessToken: String, products: List<Product>): OrderInfo {
        // Products counted in points units never reach the pricing request; for example, three
        // products with one in points units give a cart of two items.
        val filteredProducts = products.filter { product ->
            !product.isPointsUnit
        }
        val priceableItems = filteredProducts.map { it.toOrderItem() }
        val cart = Cart(items = priceableItems)
        return fetchOrderPricing(accountId, accessToken, cart)
    }

    override fun getAll(): OrderInfo {
        val summary = localDataProvider.summary.getFilteredItems().map { it.toProduct() }
        // The totals are all zero because no pricing runs here; only the pricing path fills real
        // amounts.
        return OrderInfo(products = summary, orderSummary = emptyOrderTotals())
    }

    private fun emptyOrderTotals(): OrderSummary {
        return OrderSummary(
                total = BigDecimal.ZERO,
                subtotal = BigDecimal.ZERO,
                tax = BigDecimal.ZERO,
                discount = 0.0,
                deposit = BigDecimal.ZERO
        )
    }

    @VisibleForTesting
    @Throws(IOException::class)
    fun fetchOrderPricing(accountId: String, accessToken: String, order: Cart): OrderInfo {
        // Request parameters come from the cart items alone; the cart's referrer is not sent and
        // is only copied into the result later.
        val customParams = orderPricingOrchestrator.simulateOrder(order.items, "", "")
        // A Failure result stops here with an exception whose message carries the HTTP code and
        // the error body. When there is no error body, nothing follows the message label.
        val result = remoteProvider.fetchOrderPricing(accessToken, accountId, customParams)
        (result as? ApiResult.Failure)?.let { failure ->
            throw Exception("HTTP Code: ${failure.code}; Error Message: ${failure.errorBody?.string() ?: ""}")
        }
        // Any result that is not a Failure is treated as a Success, and a Success without a body
        // also ends in an exception rather than an empty OrderInfo.
        val orderPricing = (result as ApiResult.Success<OrderPricing2>).body ?: throw Exception(
            "Request response body is null"
        )
        return mapOrderPricing(orderPricing, order)
    }

    @VisibleForTesting
    fun mapOrderPricing(orderPricing: OrderPricing2, order: Cart): OrderInfo {
        // The simulator merges the cart with the priced response; its cart id, summary,
        // minimum-order info, products, free goods and messages are copied into the UI entities
        // below, while the referrer comes from the local cart.
        val orderItem = orderPricingOrchestrator.priceOrder(order, orderPricing)
        val minimumOrder = orderItem.minimumOrderInfo
        val summary = orderItem.orderSummary
        // Each priced product is matched back to its local cart item through findItemFor, so local
        // titles and units survive pricing. Free goods whose item list is empty are dropped, while
        // hasFreeGoods is copied as given and not recomputed from the filtered list.
        return OrderInfo(
                cartId = orderItem.cartId,
                referrer = order.referrer,
                orderSummary = OrderSummary(
                    total = summary.total,
                    subtotal = summary.subtotal,
                    tax = summary.tax,
                    discount = summary.discount,
                    deposit = summary.deposit,
                    deliveryCost = summary.deliveryCost
                ),
                minimumOrderInfo = MinimumOrderInfo(
                    minimumOrder.achievementProgress,
                    minimumOrder.proceedToCheckout,
                    minimumOrder.minimumOrderMessage,
                    minimumOrder.allowedDeliveryDates
                ),
                products = orderItem.products.map { itemProduct ->
                    itemProduct.toCartProduct(order.findItemFor(itemProduct))
                },
                freeGoods = orderItem.freeGoods
                    .filter { freeGood -> freeGood.items.isNotEmpty() }
                    .map { dealGood -> dealGood.toDiscount() },
                hasFreeGoods = orderItem.hasFreeGoods,
                checkoutMessage = orderItem.checkoutMessage.map { message ->
                    CheckoutMessage(message = message.message, type = message.type, subtype = message.subtype)
                }
        )
    }

    // Values from the local order item take precedence over the priced ones
    private fun PricedProduct.toCartProduct(orderItem: OrderItem2?): Product {
        // When no local item matches, the priced values apply and points falls back to -1.
        // Identity, quantity, stock and every price come from the priced product only.
        // originalPrice takes the list price and price takes the discounted one, so a 10.00 item
        // discounted to 8.00 yields originalPrice 10.00 and price 8.00.
        return Product(
                id = id,
                sku = sku,
                quantity = quantity,
                productType = orderItem?.productType ?: productType,
                unit = orderItem?.unit ?: unit,
                title = orderItem?.title ?: title,
                description = orderItem?.description ?: description,
                returnable = orderItem?.isReturnable ?: returnable,
                inventoryCount = inventoryCount,
                discountPercentage = discountPercentage,
                originalPrice = price,
                price = priceWithDiscount,
                total = total,
                points = orderItem?.points ?: -1,
                available = available,
                outPutMessages = outPutMessages.map { OutPutMessages(text = it.text, type = it.type) },
                brandName = brandName,
                brandCategoryName = brandCategoryName,
                currency = currency,
                dealDescription = dealDescription,
                dealId = dealId,
                dealName = dealName,
                imageUrl = imageUrl,
                shortPackagingDescription = shortPackagingDescription,
                limit = limit,
                promotionType = promotionType,
                recommendationType = recommendationType,
                recommendationId = recommendationId,
                recommendationQuantity = recommendationQuantity,
                priceWithDiscount = priceWithDiscount,
                discountAmount = discountAmount
        )
    }

    /**
     * Converts a priced free-good deal and its items field by field; isRequired is read from the
     * deal's type.
     */
    private fun PricedFreeGood.toDiscount(): FreeGood {
        return FreeGood(
            dealId = dealId,
            pricingReason = pricingReason,
            maxQuantity = maxQuantity,
            isRequired = type.isRequired,
            expirationDate = expirationDate,
            items = items.map { item ->
                FreeGoodItem(
                    sku = item.sku,
                    imageUrl = item.imageUrl,
                    name = item.name,
                    description = item.description,
                    volumetry = item.volumetry,
                    priceRate = item.priceRate,
                    brandName = item.brandName,
                    unitPrice = item.unitPrice,
                    quantity = item.quantity
                )
            }
        )
    }
}
