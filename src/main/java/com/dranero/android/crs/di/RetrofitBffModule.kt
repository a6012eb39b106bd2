/*
 * Registers one shared Retrofit from buildRetrofit, replacing any earlier Retrofit definition
 * through override.
 */
package com.dranero.android.crs.di

import com.dranero.android.crs.network.buildRetrofit
import org.koin.dsl.module

val retrofitBffModule = module {
    single(override = true) { buildRetrofit() }
}
