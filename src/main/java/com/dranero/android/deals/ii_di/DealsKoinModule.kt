/*
 * Builds the deals feature's Koin modules from a configuration and a set of interceptors, and
 * loads or unloads them in Koin's global context. load builds a fresh module list and stores it,
 * so unload removes exactly those modules and then clears the reference. Calling unload before
 * load, or twice in a row, does nothing.
 */
package com.dranero.android.deals.ii_di

import com.dranero.android.deals.datasource.di.moduleUnifiedPromotionRetrofit
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import com.dranero.android.deals.iii_components.configuration.DealsInterceptors
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

class DealsKoinModule(
    private val dealsConfiguration: DealsConfiguration,
    private val dealsInterceptors: DealsInterceptors,
) {

    private var dealsKoinModules: List<Module>? = null

    fun getDealsConfiguration() = dealsConfiguration

    /**
     * The unified promotions URL feeds both the promotion repository module and its own Retrofit
     * module. The base URL and both interceptor sets go to the main Retrofit module.
     */
    private fun listDealsKoinModules() = listOf(
        moduleDao,
        moduleDatabase,
        moduleDealsConfigurations(dealsConfiguration),
        moduleRepositories,
        moduleRepositoriesAPI,
        moduleService,
        moduleViewModels,
        useCase,
        mappers,
        newPromotionRepository(
            url = dealsConfiguration.unifiedPromotionsURL,
            country = dealsConfiguration.locale.country
        ),
        moduleRetrofit(
            dealsConfiguration.baseURL,
            dealsInterceptors.httpInterceptors,
            dealsInterceptors.networkInterceptors,
        ),
        moduleUnifiedPromotionRetrofit(
            unifiedPromotionsApiUrl = dealsConfiguration.unifiedPromotionsURL,
            interceptor = dealsInterceptors.defaultInterceptor,
        )
    )

    fun load() {
        dealsKoinModules = listDealsKoinModules()
        dealsKoinModules?.let { loadKoinModules(it) }
    }

    /**
     * Returns null when nothing is loaded and Unit after unloading.
     */
    fun unload() = dealsKoinModules?.let {
        unloadKoinModules(it)
        dealsKoinModules = null
    }
}
