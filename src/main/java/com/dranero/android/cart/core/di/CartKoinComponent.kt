/*
 * Routes implementers' Koin lookups to the cart's private application, not the global one.
 */
package com.dranero.android.cart.core.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface CartKoinComponent : KoinComponent {
    override fun getKoin(): Koin = CartKoinHolder.cartKoinApplication.koin
}
