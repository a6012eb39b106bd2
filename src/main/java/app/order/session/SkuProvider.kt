/*
 * Looks up a CartItem by SKU string; the result is nullable.
 */
package app.order.session

import app.cart.entity.CartItem

interface SkuProvider {

    fun findSku(sku: String): CartItem?
}
