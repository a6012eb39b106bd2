/*
 * Holds a cart's items and header fields, finds the first item matching a product, and lists the
 * items that are not points units.
 */
package app.cart.entity

import com.dranero.android.dataprovider.orchestrator.entities.Product2

data class Cart(
    val id: String = "",
    val truckUUID: String = "",
    val items: List<OrderItem2> = listOf(),
    val currency: String = "",
    val referrer: String? = ""
) {
    fun findItemFor(product: Product2): OrderItem2? {
        items.forEach {
            if (it.matchesProduct(product)) return it
        }
        return null
    }

    fun getFilteredItems(): List<OrderItem2> = items.filterNot { it.isPointsUnit }
}
