package app.order.service

import app.checkout.order.model.OrderPricing2
import app.order.model.OrderPricingSimulationParameters
import app.cart.entity.Cart
import app.cart.entity.OrderItem2
import com.dranero.android.dataprovider.orchestrator.entities.OrderInfo2

interface OrderSimulator {
    /**
     * Builds the pricing request body from the items, delivery date and payment method.
     */
    fun simulateOrder(orderItems: List<OrderItem2>, deliveryDate: String, paymentMethod: String): OrderPricingSimulationParameters
    fun priceOrder(cart: Cart, orderPricing: OrderPricing2): OrderInfo2
}
