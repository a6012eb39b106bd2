package com.dranero.android.truck.orchestrator

import app.cart.entity.Cart
import app.core.domain.order.local.entity.OrderItem2
import app.order.session.SkuProvider
import app.order.model.OrderComboSimulationSku
import app.order.model.OrderItemSimulationSku
import app.order.model.OrderPricingSimulationParameters
import app.core.domain.order.remote.model.response.Condition
import app.core.domain.order.remote.model.response.Detail
import app.checkout.order.model.FreeGoodsSelection
import app.core.domain.order.remote.model.response.OrderItemPricing
import app.checkout.order.model.OrderPricing
import app.checkout.order.model.OrderPricing2
import app.core.domain.order.simulation.OrderPricingSimulation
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

/**
 * Maps the pricing simulation response back onto the local cart items, and builds the simulation
 * request from those items. Holds no state beyond the injected SKU provider.
 */
object OrderPricingSimulationConciliation : OrderPricingSimulation, TruckKoinComponent {
    private val skuProvider: SkuProvider by inject()

    private fun findComboProduct(list: List<OrderPricing>, cartItem: OrderItem2): Product2? {
        return list
            .firstOrNull {
                // Combos match on comboId against the cart itemId, not the SKU, because
                // simulateOrder sends combos by itemId.
                it.comboId == cartItem.itemId
            }?.let {
                // For point-priced combos every price field takes the cart's point count in place
                // of the priced amount. Example: 3 combos at 50 points give a unit price of 50 and
                // a total of 150.
                val isPoints = cartItem.unit == ProductUnit.POINTS
                val price = if (isPoints) cartItem.points.toDouble() else it.unitPriceIncludingTax
                val originalPrice = if (isPoints) cartItem.points.toDouble() else it.originalPrice
                // The total is quantity times the unit value before any discount. The combo
                // discount fields are fixed at zero, and only totalDiscount comes from the cart.
                val totalPrice = it.quantity * if (isPoints) cartItem.points.toDouble() else it.unitPriceIncludingTax
                Product2(
                    id = it.comboId,
                    itemId = cartItem.sku,
                    quantity = it.quantity,
                    type = ProductType.COMBO,
                    title = cartItem.title,
                    description = cartItem.description,
                    isReturnable = cartItem.isReturnable,
                    totalDiscount = cartItem.totalDiscount,
                    discountPercentage = 0.0,
                    discountAmount = BigDecimal.ZERO,
                    unit = cartItem.unit,
                    unitPriceIncludingTax = BigDecimal(price.toString()),
                    unitPrice = BigDecimal(originalPrice.toString()),
                    totalPrice = BigDecimal(totalPrice.toString()),
                    outputMessages = it.outputMessages,
                    points = cartItem.points,
                    brand = cartItem.brandName,
                    brandCategory = cartItem.brandCategoryName,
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
                type = it.type,
                value = it.value
            )
        }
    }

    private fun mapDetails(list: List<Detail>): List<Detail2> {
        return list.map {
            Detail2(
                interestId = it.interestId,
                periodId = it.externalId,
                type = it.type,
                value = it.value,
                conditions = mapConditions(it.conditions)
            )
        }
    }

    /**
     * Builds the full order view from the cart and the pricing response. hasFreeGoods is true when
     * at least one deal is offered, even if none of its SKUs resolved locally.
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
            checkoutMessages = checkoutMessages,
            deliveryDate = pricing.deliveryDate,
            deliveryCost = BigDecimal(pricing.deliveryCost.toString()),
            interest = interest
        )
    }

    private fun findRegularProduct(
        list: List<OrderItemPricing>,
        cartItem: OrderItem2
    ): Product2? {
        return list.firstOrNull {
            // Regular items match on the cart SKU against the priced itemId. The cart itemId
            // becomes the product id, and the cart SKU becomes the product itemId. The first match
            // wins if the response holds duplicates.
            cartItem.sku == it.itemId
        }?.let {
            Product2(
                id = cartItem.itemId,
                itemId = cartItem.sku,
                quantity = it.itemCount,
                type = ProductType.REGULAR,
                title = cartItem.title,
                description = cartItem.description,
                isReturnable = cartItem.isReturnable,
                discountPercentage = it.discountPercentage,
                discountAmount = BigDecimal(it.discountAmount.toString()),
                unit = cartItem.unit,
                unitPriceIncludingTax = BigDecimal(it.unitPriceInclTax.toString()),
                unitPrice = BigDecimal(it.unitPrice.toString()),
                totalPrice = BigDecimal(it.cost.toString()),
                // In stock unless the inventory count is known to be zero
                hasStock = !(it.item?.inventoryCount == 0L),
                outputMessages = it.outputMessages,
                points = cartItem.points,
                brand = cartItem.brandName,
                brandCategory = cartItem.brandCategoryName,
                currency = cartItem.currency,
                dealDescription = cartItem.dealDescription,
                dealId = cartItem.dealId,
                dealName = cartItem.dealName,
                imageUrl = cartItem.imageUrl,
                inventoryCount = it.item?.inventoryCount ?: 0L,
                shortPackagingDescription = cartItem.shortPackagingDescription,
                promotionType = cartItem.promotionType,
                recommendationId = cartItem.recommendationId,
                recommendationQuantity = cartItem.recommendationQuantity,
                recommendationType = cartItem.recommendationType
            )
        }
    }

    /**
     * Looks up a free-good SKU in the local catalogue. It returns null when the SKU is unknown,
     * and mapFreeGoods then leaves that SKU out of the selection.
     */
    private fun findFreeGoodItem(sku: String) =
        skuProvider.findSku(sku)?.let {
            FreeGoodItem2(
                id = it.id,
                brandName = it.brandName,
                imageUrl = it.imageUrl,
                name = it.name,
                price = BigDecimal(it.priceUnitPrice.toString()),
                sku = it.sku,
                volumetry = it.volumetry
            )
        }

    /**
     * Output order follows the cart, not the pricing response. A cart item with no matching priced
     * entry is dropped instead of failing, so the result can be shorter than the cart.
     */
    fun mapProducts(order: Cart, pricing: OrderPricing2): List<Product2> {
        return order.items.mapNotNull { cartItem ->
            when (cartItem.productType) {
                ProductType.REGULAR -> findRegularProduct(pricing.orderItems, cartItem)
                ProductType.COMBO -> findComboProduct(pricing.orderCombos, cartItem)
            }
        }
    }

    fun mapCheckoutMessages(orderPricing: OrderPricing2): List<CheckoutMessage2> =
        orderPricing.checkoutMessages.map {
            CheckoutMessage2(
                message = it.message,
                type = it.type,
                subtype = it.subtype
            )
        }

    fun mapFreeGoods(orderPricing: OrderPricing2): List<FreeGood2> =
        orderPricing.freeGoodsSelection.map { freeGoodsSelection: FreeGoodsSelection ->
            FreeGood2(
                id = freeGoodsSelection.dealId,
                message = freeGoodsSelection.pricingReason,
                maxQuantity = freeGoodsSelection.maxQuantity,
                freeGoods = freeGoodsSelection.skus.mapNotNull { findFreeGoodItem(it) },
                expirationDate = freeGoodsSelection.expirationDate,
                type = freeGoodsSelection.type
            )
        }

    /**
     * A missing interest block yields zero totals and an empty detail list, never null.
     */
    fun mapInterest(orderPricing: OrderPricing2): Interest2 {
        val interest = orderPricing.interest
        return Interest2(
            total = interest?.total ?: 0.0,
            loanDeduction = interest?.loanDeduction ?: 0.0,
            detail = mapDetails(interest?.detail.orEmpty())
        )
    }

    /**
     * With no minimum-order data the order counts as allowed to proceed: 0 progress, an empty
     * message and no date restriction.
     */
    fun mapMinimumOrderInfo(pricing: OrderPricing2): MinimumOrderInfo2 {
        val minimumOrder = pricing.minimumOrder
        return MinimumOrderInfo2(
            achievementProgress = minimumOrder?.achievementProgress ?: 0,
            proceedToCheckout = minimumOrder?.proceedToCheckout ?: true,
            minimumOrderMessage = minimumOrder?.minimumOrderMessage ?: "",
            allowedDeliveryDates = minimumOrder?.allowedDeliveryDates ?: emptyList()
        )
    }

    fun mapOrderSummary(orderPricing: OrderPricing2): OrderSummary2 {
        return OrderSummary2(
            itemsTotalValue = BigDecimal(orderPricing.grossSalesAmount.toString()),
            taxesValue = BigDecimal(orderPricing.taxAmount.toString()),
            deliveryCost = BigDecimal(orderPricing.summaryDeliveryCost.toString()),
            depositAmount = BigDecimal(orderPricing.depositAmount.toString()),
            chargeAmount = BigDecimal(orderPricing.chargeAmount.toString()),
            discountAmount = orderPricing.discountAmount,
            deliveryCostValue = BigDecimal(orderPricing.deliveryCost.toString()),
            grossSalesAmount = BigDecimal(orderPricing.cost.toString()),
            netSalesAmount = BigDecimal((orderPricing.cost - orderPricing.taxAmount - orderPricing.deliveryCost).toString()),
            pointsEarned = orderPricing.pointsEarned
        )
    }

    /**
     * Splits local items into the SKU and combo lists the simulation expects. Item order within
     * each list follows the input.
     */
    override fun simulateOrder(
        localOrderItems: List<OrderItem2>,
        deliveryDate: String,
        paymentMethod: String
    ): OrderPricingSimulationParameters {
        val itensSkus = mutableListOf<OrderItemSimulationSku>()
        val itensCombos = mutableListOf<OrderComboSimulationSku>()

        localOrderItems.forEach {
            when (it.productType) {
                // Regular items are sent by SKU with the local price and cost. Cost goes as
                // originalPrice.
                ProductType.REGULAR -> itensSkus.add(
                    OrderItemSimulationSku(
                        itemCount = it.quantity,
                        itemId = it.sku,
                        price = it.price,
                        originalPrice = it.cost,
                        isReturnable = it.isReturnable
                    )
                )
                // Combos are sent by itemId with quantity and points only. No price is sent.
                ProductType.COMBO -> itensCombos.add(
                    OrderComboSimulationSku(
                        itemId = it.itemId,
                        itemCount = it.quantity,
                        points = it.points
                    )
                )
            }
        }

        return OrderPricingSimulationParameters(
            orderType = 0,
            freeGoodsSelection = emptyList(),
            orderCombos = itensCombos,
            orderItems = itensSkus,
            pymtMethodType = paymentMethod,
            deliveryDate = deliveryDate
        )
    }
}
