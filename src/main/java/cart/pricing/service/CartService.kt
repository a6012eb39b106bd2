package cart.pricing.service

import com.dranero.android.cart.entity.OrderInfo2
import com.dranero.android.cart.entity.Product2

import java.io.IOException

interface CartService {
    fun addProduct(product: Product2)
    fun removeProduct(product: Product2)
    @Throws(IOException::class)
    fun calculatePricing(accountId: String, accessToken: String, products: List<Product2>): OrderInfo2
    fun getAll(): OrderInfo2?
}
