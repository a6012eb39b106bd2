/*
 * Registers Koin singletons: one CustomersApi made from a lazily built Retrofit, and one
 * CustomersRepository that receives that same API through get().
 */
package com.dranero.multiplier.multiplier.di

import com.dranero.multiplier.multiplier.repository.http.CustomersApi
import com.dranero.multiplier.multiplier.repository.http.CustomersRepository
import com.dranero.multiplier.multiplier.repository.http.RetrofitInitializer
import org.koin.dsl.module

val retrofitModule = module {
    single {
        retrofit.create(CustomersApi::class.java)
    }
    single {
        CustomersRepository(customersApi = get())
    }
}

// Shared Retrofit instance, created on first use.
private val retrofit by lazy { RetrofitInitializer.retrofitInitializer }
