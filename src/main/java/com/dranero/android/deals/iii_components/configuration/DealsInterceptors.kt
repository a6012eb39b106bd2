/*
 * Holds the OkHttp interceptors that DealsModule gathers for the deals Koin module; every field
 * defaults to empty or null.
 */
package com.dranero.android.deals.iii_components.configuration

import okhttp3.Interceptor

data class DealsInterceptors(

    val httpInterceptors: Set<Interceptor> = emptySet(),
    val networkInterceptors: Set<Interceptor> = emptySet(),
    val defaultInterceptor: Interceptor? = null
)
