package com.dranero.multiplier.multiplier.di

import com.dranero.multiplier.multiplier.repository.http.CustomersApi
import com.dranero.multiplier.multiplier.repository.http.CustomersRepository
import com.dranero.multiplier.multiplier.repository.http.RetrofitInitializer
import org.koin.dsl.module

/**
 * Registers the customers API and its repository as singletons, so every consumer shares one
 * repository and its request state.
 */
val retrofitModule = module {
    single {
        RetrofitInitializer.retrofitInitializer.create(CustomersApi::class.java)
    }
    single {
        CustomersRepository(customersApi = get())
    }
}
