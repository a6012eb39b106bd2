/*
 * Lets the cart ask its host to close the cart or open it.
 */
package com.dranero.android.cart.core.navigation

interface CartNavigation {
    fun close()
    fun openCart()
}
