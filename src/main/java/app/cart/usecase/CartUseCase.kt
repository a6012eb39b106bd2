/*
 * Declares the suspend cart operations: change a quantity, load the cart, remove a product and
 * check out. Each returns a CartViewState for the screen.
 */
package app.cart.usecase

import com.dranero.android.cart.entity.Product
import com.dranero.android.cart.viewmodel.CartViewState

interface CartUseCase {
    suspend fun updateItemQuantity(product: Product): CartViewState
    suspend fun getCart(): CartViewState
    suspend fun removeFromCart(product: Product): CartViewState
    suspend fun checkout(prefix: String, cnpj: String, items: List<Product>): CartViewState
}
