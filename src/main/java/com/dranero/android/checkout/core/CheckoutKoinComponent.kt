/*
 * Implementers resolve dependencies from the checkout's separate Koin application, which must be
 * assigned first.
 */
package com.dranero.android.checkout.core

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

internal interface CheckoutKoinComponent: KoinComponent {
    override fun getKoin(): Koin = CheckoutKoinHolder.checkoutKoinApplication.koin
}
