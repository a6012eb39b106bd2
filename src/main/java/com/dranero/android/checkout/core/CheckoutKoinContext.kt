package com.dranero.android.checkout.core

import org.koin.core.Koin
import org.koin.core.KoinApplication

/**
 * The checkout's own Koin context: the application registered here is the one every
 * CheckoutKoinComponent resolves from.
 */
object CheckoutKoinContext {

    fun register(koinApplication: KoinApplication) {
        CheckoutKoinHolder.checkoutKoinApplication = koinApplication
    }

    fun getKoin(): Koin = CheckoutKoinHolder.checkoutKoinApplication.koin
}
