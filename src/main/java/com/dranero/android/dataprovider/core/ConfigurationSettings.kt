/*
 * Mutable holder for the base URL, endpoint provider and OkHttp interceptors that the data
 * provider's Koin modules read.
 */
package com.dranero.android.dataprovider.core

import com.dranero.android.dataprovider.remote.core.EndpointConfigProvider
import okhttp3.Interceptor

data class ConfigurationSettings(
    var baseUrl: String = "",
    var endpointParametersProvider: EndpointConfigProvider? = null,
    var networkInterceptors: Set<Interceptor> = setOf()
)
