package cart.pricing.service

import androidx.annotation.VisibleForTesting
import com.dranero.android.cart.entity.CheckoutMessage
import com.dranero.android.cart.entity.FreeGood2
import com.dranero.android.cart.entity.FreeGoodItem2
import com.dranero.android.cart.entity.MinimumOrderInfo2
import com.dranero.android.cart.entity.OrderInfo2
import com.dranero.android.cart.entity.OrderSummary2
import com.dranero.android.cart.entity.OutputMessage
import com.dranero.android.cart.entity.Product2
import com.dranero.android.cart.entity.ProductMapper
import com.dranero.android.dataprovider.orchestrator.entities.PricedFreeGood
import com.dranero.android.dataprovider.orchestrator.entities.PricedProduct
import com.dranero.android.dataprovider.remote.provider.OrderPricingSource
import app.cart.entity.Cart
import app.cart.entity.OrderItem2
import app.order.session.OrderSession
import app.order.service.OrderSimulator
import app.checkout.order.model.ApiResult
import app.checkout.order.model.OrderPricing2
import java.io.IOException
import java.math.BigDecimal

internal open class OrderPricingCartService(
    private val localDataProvider: OrderSession,
    private val remoteProvider: OrderPricingSource,
    private val orderPricingOrchestrator: OrderSimulator
) : CartService {
    override fun addProduct(product: Product2) {
        val priceableOrderItem = ProductMapper.toOrderItem(product)
        localDataProvider.submitOrder(priceableOrderItem)
    }

    override fun removeProduct(product: Product2) {
        val priceableOrderItem = ProductMapper.toOrderItem(product)
        localDataProvider.updateOrder(priceableOrderItem)
    }

    @Throws(IOException::class)
    override fun calculatePricing(accountId: String, accessToken: String, products: List<Product2>): OrderInfo2 {
        // Products sold in points units are excluded before pricing, so they never appear in the
        // priced result.
        val filteredProducts = products.filter { product ->
            !product.isPointsUnit()
        }
        val priceableItems = filteredProducts.map { ProductMapper.toOrderItem(it) }
        val cart = Cart(items = priceableItems)
        return fetchOrderPricing(accountId, accessToken, cart)
    }

    /**
     * Built only from the locally stored order, so all totals are zero until a pricing call fills
     * them in.
     */
    override fun getAll(): OrderInfo2 {
        val summary = localDataProvider.summary.filteredItems.map { ProductMapper.toProduct(it) }
        return OrderInfo2(listOfProducts = summary, orderSummary = emptyOrderTotals())
    }

    private fun emptyOrderTotals(): OrderSummary2 {
        return OrderSummary2(
                total = BigDecimal.ZERO,
                subtotal = BigDecimal.ZERO,
                tax = BigDecimal.ZERO,
                discount = 0.0,
                deposit = BigDecimal.ZERO
        )
    }

    @VisibleForTesting
    @Throws(IOException::class)
    fun fetchOrderPricing(accountId: String, accessToken: String, order: Cart): OrderInfo2 {
        // The order is simulated locally first, and its output becomes the custom parameters of
        // the remote pricing request.
        val customParams = orderPricingOrchestrator.simulateOrder(order.items, "", "")
        val result = remoteProvider.fetchOrderPricing(accessToken, accountId, customParams)
        (result as? ApiResult.Failure)?.let { failure ->
            throw Exception("HTTP Code: ${failure.code}; Error Message: ${failure.errorBody?.string() ?: ""}")
        }
        // Reaching this cast assumes every non-failure result is a Success; a failed call already
        // threw above, with its HTTP code and error body in the message.
        val orderPricing = (result as ApiResult.Success<OrderPricing2>).body ?: throw Exception(
            "Request response body is null"
        )
        return mapOrderPricing(orderPricing, order)
    }

    @VisibleForTesting
    fun mapOrderPricing(orderPricing: OrderPricing2, order: Cart): OrderInfo2 {
        // Priced lines come from the orchestrator, so products and free goods follow its order,
        // not the cart's item order.
        val orderItem = orderPricingOrchestrator.priceOrder(order, orderPricing)
        val minimumOrder = orderItem.minimumOrderInfo
        val summary = orderItem.orderSummary
        return OrderInfo2(
                id = orderItem.cartId,
                marketplaceId = order.referrer,
                orderSummary = OrderSummary2(
                    total = summary.total,
                    subtotal = summary.subtotal,
                    tax = summary.tax,
                    discount = summary.discount,
                    deposit = summary.deposit,
                    deliveryCost = summary.additionalAmount
                ),
                minimumOrderInfo = MinimumOrderInfo2(
                    minimumOrder.amount,
                    minimumOrder.reached,
                    minimumOrder.message,
                    minimumOrder.details
                ),
                listOfProducts = orderItem.products.map { itemProduct ->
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
    private fun PricedProduct.toCartProduct(orderItem: OrderItem2?): Product2 {
        return Product2(
                id = id,
                sku = sku,
                quantity = quantity,
                productType = orderItem?.productType ?: productType,
                unit = orderItem?.unit ?: unit,
                title = orderItem?.title ?: title,
                description = orderItem?.description ?: description,
                returnable = orderItem?.isReturnable ?: isReturnable,
                inventoryCount = inventoryCount,
                discountPercentage = discountPercentage,
                originalPrice = price,
                price = priceWithDiscount,
                total = total,
                points = orderItem?.points ?: -1,
                available = isAvailable,
                outPutMessages = outPutMessages.map { OutputMessage(text = it.text, type = it.type) },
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

    private fun PricedFreeGood.toDiscount(): FreeGood2 {
        return FreeGood2(
            dealId = dealId,
            pricingReason = pricingReason,
            maxQuantity = maxQuantity,
            type = type.isRequired,
            expirationDate = expirationDate,
            items = items.map { item ->
                FreeGoodItem2(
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
