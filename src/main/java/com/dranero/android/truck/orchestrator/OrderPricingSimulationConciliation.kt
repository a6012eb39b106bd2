/*
 * Converts between local cart items and a pricing service's order model in both directions.
 * simulateOrder splits cart items into regular SKU lines and combo lines to build simulation
 * parameters. priceOrder takes the priced response together with the original cart and assembles
 * an OrderInfo2 from products, summary, minimum-order data, free goods, messages and interest.
 * Products are rebuilt by matching each cart item to a priced line, by sku for regular items and
 * by item id for combos, and cart items with no match are dropped. Display fields come from the
 * cart item, while quantities, prices and messages come from the pricing response.
 */
package com.dranero.android.truck.orchestrator

import app.cart.entity.Cart
import app.cart.entity.OrderItem2
import app.order.session.SkuProvider
import app.order.model.OrderComboSimulationSku
import app.order.model.OrderItemSimulationSku
import app.order.model.OrderPricingSimulationParameters
import app.checkout.order.model.Condition
import app.checkout.order.model.Detail
import app.checkout.order.model.FreeGoodsSelection
import app.checkout.order.model.OrderItem2 as OrderItemPricing
import app.checkout.order.model.OrderPricing
import app.checkout.order.model.OrderPricing2
import app.order.service.OrderSimulator
import com.dranero.android.dataprovider.core.enum_.ProductType
import com.dranero.android.dataprovider.core.enum_.ProductUnit
import com.dranero.android.dataprovider.orchestrator.entities.CheckoutMessage2
import com.dranero.android.dataprovider.orchestrator.entities.Condition2
import com.dranero.android.dataprovider.orchestrator.entities.Detail2
import com.dranero.android.dataprovider.orchestrator.entities.FreeGood2
import com.dranero.android.dataprovider.orchestrator.entities.FreeGoodItem2
import com.dranero.android.dataprovider.orchestrator.entities.Interest2
import com.dranero.android.dataprovider.orchestrator.entities.MinimumOrderInfo2
import com.dranero.android.dataprovider.orchestrator.entities.OrderInfo2
import com.dranero.android.dataprovider.orchestrator.entities.OrderSummary2
import com.dranero.android.dataprovider.orchestrator.entities.Product2
import com.dranero.android.truck.core.di.TruckKoinComponent
import org.koin.core.component.inject
import java.math.BigDecimal

object OrderPricingSimulationConciliation : OrderSimulator, TruckKoinComponent {
    /**
     * Koin's inject() resolves lazily, so the provider is first fetched when a free-goods SKU is
     * looked up, not when the object is created.
     */
    private val skuProvider: SkuProvider by inject()

    /**
     * Takes the first priced combo whose combo id equals the cart item's itemId, the same key
     * simulateOrder sends as comboId, and returns null when none matches so mapProducts drops the
     * item.
     */
    private fun findComboProduct(list: List<OrderPricing>, cartItem: OrderItem2): Product2? {
        return list
            .firstOrNull {
                it.getComboId() == cartItem.itemId
            }?.let {
                // For POINTS items the cart's point value replaces the priced amounts; for
                // example, quantity 3 with 50 points gives price and original price 50.0 and total
                // 150.0, while other units use the priced unit price including tax times the
                // quantity.
                val isPoints = cartItem.unit == ProductUnit.POINTS
                val price = if (isPoints) cartItem.points.toDouble() else it.getUnitPriceIncludingTax()
                val originalPrice = if (isPoints) cartItem.points.toDouble() else it.getOriginalPrice()
                val totalPrice = it.getQuantity() * if (isPoints) cartItem.points.toDouble() else it.getUnitPriceIncludingTax()
                // Combos carry no discount here: percentage and amount are fixed at zero. Doubles
                // go through toString before BigDecimal so 2.5 becomes exactly 2.5 rather than its
                // binary expansion.
                Product2(
                    id = it.getComboId(),
                    sku = cartItem.sku,
                    quantity = it.getQuantity(),
                    productType = ProductType.COMBO,
                    title = cartItem.title,
                    description = cartItem.description,
                    returnable = cartItem.isReturnable,
                    discountPercentage = 0.0,
                    discountAmount = BigDecimal.ZERO,
                    unit = cartItem.unit,
                    priceWithDiscount = BigDecimal(price.toString()),
                    price = BigDecimal(originalPrice.toString()),
                    total = BigDecimal(totalPrice.toString()),
                    outPutMessages = it.getOutputMessages(),
                    points = cartItem.points,
                    brandName = cartItem.brandName,
                    brandCategoryName = cartItem.brandCategoryName,
                    currency = cartItem.currency,
                    dealDescription = cartItem.dealDescription,
                    dealId = cartItem.dealId,
                    dealName = cartItem.dealName,
                    imageUrl = cartItem.imageUrl,
                    shortPackagingDescription = cartItem.shortPackagingDescription,
                    promotionType = cartItem.promotionType,
                    recommendationId = cartItem.recommendationId,
                    recommendationQuantity = cartItem.recommendationQuantity,
                    recommendationType = cartItem.recommendationType
                )
            }
    }

    private fun mapConditions(list: List<Condition>): List<Condition2> {
        return list.map {
            Condition2(
                type = it.getType(),
                value = it.getValue()
            )
        }
    }

    private fun mapDetails(list: List<Detail>): List<Detail2> {
        return list.map {
            Detail2(
                interestId = it.getInterestId(),
                externalId = it.getExternalId(),
                type = it.getType(),
                value = it.getValue(),
                conditions = mapConditions(it.getConditions())
            )
        }
    }

    /**
     * Each section is mapped on its own from the same pricing response, and hasFreeGoods is true
     * only when at least one free-goods selection came back.
     */
    override fun priceOrder(order: Cart, pricing: OrderPricing2): OrderInfo2 {
        val products = mapProducts(order, pricing)
        val orderSummary = mapOrderSummary(pricing)
        val minimumOrderInfo = mapMinimumOrderInfo(pricing)
        val freeGoods = mapFreeGoods(pricing)
        val hasFreeGoods = freeGoods.isNotEmpty()
        val checkoutMessages = mapCheckoutMessages(pricing)
        val interest = mapInterest(pricing)

        return OrderInfo2(
            cartId = pricing.cartId,
            products = products,
            freeGoods = freeGoods,
            orderSummary = orderSummary,
            minimumOrderInfo = minimumOrderInfo,
            hasFreeGoods = hasFreeGoods,
            truckUUID = order.truckUUID,
            checkoutMessage = checkoutMessages,
            deliveryDate = pricing.deliveryDate,
            deliveryCost = BigDecimal(pricing.deliveryCost.toString()),
            interest = interest
        )
    }

    /**
     * Matches the cart item's sku against the priced item id, the key simulateOrder sends as
     * itemID, and uses only the first match if several lines share a sku.
     */
    private fun findRegularProduct(
        list: List<OrderItemPricing>,
        cartItem: OrderItem2
    ): Product2? {
        return list.firstOrNull {
            cartItem.sku == it.getItemId()
        }?.let {
            // The id comes from the cart item, while quantity, discount, prices and total come
            // from the priced line. When the priced line has no nested item, inventoryCount
            // becomes 0 while available stays true.
            Product2(
                id = cartItem.itemId,
                sku = cartItem.sku,
                quantity = it.getItemCount(),
                productType = ProductType.REGULAR,
                title = cartItem.title,
                description = cartItem.description,
                returnable = cartItem.isReturnable,
                discountPercentage = it.getDiscountPercentage(),
                discountAmount = BigDecimal(it.getDiscountAmount().toString()),
                unit = cartItem.unit,
                priceWithDiscount = BigDecimal(it.getUnitPriceInclTax().toString()),
                price = BigDecimal(it.getUnitPrice().toString()),
                total = BigDecimal(it.getCost().toString()),
                // In stock unless the inventory count is known to be zero
                available = !(it.getItem()?.getInventoryCount() == 0L),
                outPutMessages = it.getOutputMessages(),
                points = cartItem.points,
                brandName = cartItem.brandName,
                brandCategoryName = cartItem.brandCategoryName,
                currency = cartItem.currency,
                dealDescription = cartItem.dealDescription,
                dealId = cartItem.dealId,
                dealName = cartItem.dealName,
                imageUrl = cartItem.imageUrl,
                inventoryCount = it.getItem()?.getInventoryCount() ?: 0L,
                shortPackagingDescription = cartItem.shortPackagingDescription,
                promotionType = cartItem.promotionType,
                recommendationId = cartItem.recommendationId,
                recommendationQuantity = cartItem.recommendationQuantity,
                recommendationType = cartItem.recommendationType
            )
        }
    }

    /**
     * Returns null when the provider does not know the SKU, which lets mapFreeGoods skip that
     * entry.
     */
    private fun findFreeGoodItem(sku: String) =
        skuProvider.findSku(sku)?.let {
            FreeGoodItem2(
                brandName = it.brandName,
                imageUrl = it.imageUrl,
                name = it.name,
                unitPrice = BigDecimal(it.priceUnitPrice.toString()),
                sku = it.sku,
                volumetry = it.volumetry
            )
        }

    /**
     * Output keeps the cart's item order. The when has no else branch, so a new ProductType value
     * must get its own branch here before this compiles.
     */
    fun mapProducts(order: Cart, pricing: OrderPricing2): List<Product2> {
        return order.items.mapNotNull { cartItem ->
            when (cartItem.productType) {
                ProductType.REGULAR -> findRegularProduct(pricing.orderItems, cartItem)
                ProductType.COMBO -> findComboProduct(pricing.orderCombos, cartItem)
            }
        }
    }

    /**
     * One message per priced message, in the same order, copying text, type and subtype unchanged.
     */
    fun mapCheckoutMessages(orderPricing: OrderPricing2): List<CheckoutMessage2> =
        orderPricing.checkoutMessages.map {
            CheckoutMessage2(
                message = it.getMessage(),
                type = it.getType(),
                subtype = it.getSubtype()
            )
        }

    /**
     * One FreeGood2 per selection; each selection's SKUs are resolved through the SKU provider and
     * unknown ones are left out, so items can be empty even when the selection exists.
     */
    fun mapFreeGoods(orderPricing: OrderPricing2): List<FreeGood2> =
        orderPricing.freeGoodsSelection.map { freeGoodsSelection: FreeGoodsSelection ->
            FreeGood2(
                dealId = freeGoodsSelection.getDealId(),
                pricingReason = freeGoodsSelection.getPricingReason(),
                maxQuantity = freeGoodsSelection.getMaxQuantity(),
                items = freeGoodsSelection.getSkus().mapNotNull { findFreeGoodItem(it) },
                expirationDate = freeGoodsSelection.getExpirationDate(),
                type = freeGoodsSelection.getType()
            )
        }

    /**
     * With no interest block the result has total and loan deduction 0.0 and an empty detail list,
     * so callers always get a non-null Interest2.
     */
    fun mapInterest(orderPricing: OrderPricing2): Interest2 {
        val interest = orderPricing.interest
        return Interest2(
            total = interest?.getTotal() ?: 0.0,
            loanDeduction = interest?.getLoanDeduction() ?: 0.0,
            detail = mapDetails(interest?.getDetail().orEmpty())
        )
    }

    /**
     * A missing minimum-order block defaults to zero progress, an allowed checkout, an empty
     * message and no delivery dates, so checkout is not blocked when the service omits it.
     */
    fun mapMinimumOrderInfo(pricing: OrderPricing2): MinimumOrderInfo2 {
        val minimumOrder = pricing.minimumOrder
        return MinimumOrderInfo2(
            achievementProgress = minimumOrder?.getAchievementProgress() ?: 0,
            proceedToCheckout = minimumOrder?.getProceedToCheckout() ?: true,
            minimumOrderMessage = minimumOrder?.getMinimumOrderMessage() ?: "",
            allowedDeliveryDates = minimumOrder?.getAllowedDeliveryDates() ?: emptyList()
        )
    }

    /**
     * Subtotal comes from the gross sales amount. Discount is passed through as given, while the
     * other amounts are converted from Double via their text form.
     */
    fun mapOrderSummary(orderPricing: OrderPricing2): OrderSummary2 {
        return OrderSummary2(
            subtotal = BigDecimal(orderPricing.grossSalesAmount.toString()),
            tax = BigDecimal(orderPricing.taxAmount.toString()),
            summaryDeliveryCost = BigDecimal(orderPricing.summaryDeliveryCost.toString()),
            deposit = BigDecimal(orderPricing.depositAmount.toString()),
            chargeAmount = BigDecimal(orderPricing.chargeAmount.toString()),
            discount = orderPricing.discountAmount,
            deliveryCost = BigDecimal(orderPricing.deliveryCost.toString()),
            total = BigDecimal(orderPricing.cost.toString()),
            revenue = BigDecimal((orderPricing.cost - orderPricing.taxAmount - orderPricing.deliveryCost).toString()),
            pointsEarned = orderPricing.pointsEarned
        )
    }

    /**
     * Builds the request that the pricing response later answers, so the keys chosen here must
     * match the ones used by findRegularProduct and findComboProduct.
     */
    override fun simulateOrder(
        localOrderItems: List<OrderItem2>,
        deliveryDate: String,
        paymentMethod: String
    ): OrderPricingSimulationParameters {
        val itensSkus = mutableListOf<OrderItemSimulationSku>()
        val itensCombos = mutableListOf<OrderComboSimulationSku>()

        // Items are routed by product type only; regular items keep their order within their list,
        // and combos keep theirs within the other.
        localOrderItems.forEach {
            when (it.productType) {
                // Regular lines send the cart's quantity, sku, price, cost and returnable flag.
                ProductType.REGULAR -> itensSkus.add(
                    OrderItemSimulationSku(
                        itemCount = it.quantity,
                        itemID = it.sku,
                        trueUnitPrice = it.price,
                        cost = it.cost,
                        returnable = it.isReturnable
                    )
                )
                // Combos send the cart item id as comboId with quantity and points, and no prices.
                ProductType.COMBO -> itensCombos.add(
                    OrderComboSimulationSku(
                        comboId = it.itemId,
                        itemCount = it.quantity,
                        points = it.points
                    )
                )
            }
        }

        // No extra empties and no free-goods choices are sent, so any free goods in the response
        // come from the service's own evaluation.
        return OrderPricingSimulationParameters(
            emptiesAdditionalQuantity = 0,
            freeGoods = emptyList(),
            orderCombos = itensCombos,
            orderItems = itensSkus,
            paymentMethod = paymentMethod,
            deliveryDate = deliveryDate
        )
    }
}
