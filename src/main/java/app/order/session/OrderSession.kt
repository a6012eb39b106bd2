/*
 * Session contract: submit or update by OrderItem2, clear, and read a Cart summary.
 */
package app.order.session

import app.cart.entity.Cart
import app.cart.entity.OrderItem2

interface OrderSession {

    fun submitOrder(serviceType: OrderItem2)
    fun updateOrder(serviceType: OrderItem2)
    fun clear()
    val summary: Cart
}
