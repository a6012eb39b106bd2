package com.dranero.android.cart.core.di

import org.koin.core.KoinApplication

// Koin application kept separate from the host app's global Koin instance.
object CartKoinHolder {
    /**
     * Set by the CartDependencyInjectionModules constructor; reading it earlier throws.
     */
    lateinit var cartKoinApplication: KoinApplication
}
