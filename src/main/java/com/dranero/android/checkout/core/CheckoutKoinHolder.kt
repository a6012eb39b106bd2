/*
 * Holds the checkout's Koin application; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.dranero.android.checkout.core

import org.koin.core.KoinApplication

object CheckoutKoinHolder {
    lateinit var checkoutKoinApplication: KoinApplication
}
