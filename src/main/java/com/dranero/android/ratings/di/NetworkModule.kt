/*
 * A Koin factory: each injection builds a new RetrofitConfig and API.
 */
package com.dranero.android.ratings.di

import com.dranero.android.ratings.config.RetrofitConfig
import org.koin.dsl.module

val networkModule = module {
    factory {
        RetrofitConfig().ratingsApi()
    }
}
