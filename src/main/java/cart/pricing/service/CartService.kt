/*
 * Declares the cart operations: adding and removing a product, pricing a product list for an
 * account, and reading the current cart.
 */
package cart.pricing.service

import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.entity.Product

import java.io.IOException

interface CartService {
    fun addProduct(product: Product)
    fun removeProduct(product: Product)
    @Throws(IOException::class)
    fun calculatePricing(accountId: String, accessToken: String, products: List<Product>): OrderInfo
    fun getAll(): OrderInfo
}
