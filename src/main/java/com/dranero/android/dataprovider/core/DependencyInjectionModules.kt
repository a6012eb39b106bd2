/*
 * Builds the data provider's separate Koin application. configure stores the settings and then
 * loads two modules: one holds a single RetrofitConfig, the other builds the OrderApi service and
 * supplies the endpoint provider. The module lambdas read configurationSettings only when a
 * dependency is resolved, so configure must run first or the lateinit property throws.
 */
package com.dranero.android.dataprovider.core

import com.dranero.android.dataprovider.remote.api.OrderApi
import com.dranero.android.dataprovider.remote.core.EndpointConfigProvider
import com.dranero.android.dataprovider.remote.core.RetrofitConfig
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class DependencyInjectionModules {
    private val coreModule = module {
        single { RetrofitConfig() }
    }

    private val remoteApiModule = module {
        single {
            // Mutates the shared RetrofitConfig singleton; because OrderApi is single, the
            // settings are captured once, on first resolution.
            get<RetrofitConfig>().apply {
                baseUrl = configurationSettings.baseUrl
                interceptors = configurationSettings.networkInterceptors
            }.createService(OrderApi::class.java)
        }

        factory {
            // As a factory this re-reads the settings on each request; the cast throws if the
            // provider was left null.
            configurationSettings.endpointParametersProvider as EndpointConfigProvider
        }
    }

    private val koinModules = coreModule + remoteApiModule

    private lateinit var configurationSettings: ConfigurationSettings

    companion object {
        /**
         * Created empty when the class loads and shared by every instance; modules are added only
         * through configure.
         */
        val dataProviderKoinApplication = koinApplication { }
    }

    /**
     * Function to configure the Koin Application with the specific [configurationSettings].
     * @param configurationSettings - a [ConfigurationSettings] object.
     * @see [ConfigurationSettings].
     */
    fun configure(configurationSettings: ConfigurationSettings) {
        this.configurationSettings = configurationSettings
        dataProviderKoinApplication.modules(koinModules)
    }
}
