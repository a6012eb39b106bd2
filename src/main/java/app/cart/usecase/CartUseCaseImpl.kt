/*
 * Wraps CartService calls in suspend functions that catch any Exception and return
 * CartViewState.Error with its message, or "Something went wrong" when the message is null. Adding
 * and removing return Loading instead of cart data. Reading returns Idle or the local items, and
 * checkout returns the pricing result.
 */
package app.cart.usecase

import cart.pricing.service.CartService
import com.dranero.android.cart.entity.Product
import com.dranero.android.cart.viewmodel.CartViewState

class CartUseCaseImpl(private val repository: CartService) : CartUseCase {

    /**
     * Despite the name, the product is passed to addProduct. The updated cart is not returned;
     * getCart reads it.
     */
    override suspend fun updateItemQuantity(product: Product): CartViewState = try {
        repository.addProduct(product)
        CartViewState.Loading
    } catch (exception: Exception) {
        CartViewState.Error(exception.message ?: "Something went wrong")
    }

    override suspend fun getCart(): CartViewState = try {
        // An empty product list maps to Idle. Otherwise the whole object returned by getAll is
        // passed to ShowLocalOrderItems.
        with(repository.getAll()) {
            when (products.isEmpty()) {
                true -> CartViewState.Idle
                else -> CartViewState.ShowLocalOrderItems(this)
            }
        }
    } catch (exception: Exception) {
        CartViewState.Error(exception.message ?: "Something went wrong")
    }

    override suspend fun removeFromCart(product: Product): CartViewState = try {
        repository.removeProduct(product)
        CartViewState.Loading
    } catch (exception: Exception) {
        CartViewState.Error(exception.message ?: "Something went wrong")
    }

    override suspend fun checkout(prefix: String, cnpj: String, items: List<Product>): CartViewState {
        try {
            // Lines with quantity 0 are dropped before pricing, so quantities [2, 0, 1] send two
            // products. An empty result still calls calculatePricing.
            val itemsToCheckout = items.filter { productItem -> productItem.quantity != 0 }
            return CartViewState.SuccessApi(
                repository.calculatePricing(
                    prefix,
                    cnpj,
                    itemsToCheckout
                )
            )
        } catch (exception: Exception) {
            return CartViewState.Error(exception.message ?: "Something went wrong")
        }
    }
}
