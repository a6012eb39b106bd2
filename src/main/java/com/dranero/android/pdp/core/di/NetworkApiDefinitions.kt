/*
 * Four Koin factories, one per Retrofit service. Each calls RetrofitConfig.createService with the
 * service interface, its own base URL from Configuration.settings and the shared HTTP interceptor,
 * and ignores scope and parameters. The settings are read when a service is resolved, not when the
 * module loads, so Configuration must be set before any of these services is first requested.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.deals.datasource.core.network.RetrofitConfig
import com.dranero.android.pdp.core.Configuration
import com.dranero.android.pdp.core.network.DealsApi
import com.dranero.android.pdp.core.network.DealsDetailsApi
import com.dranero.android.pdp.core.network.ProductDetailsApi
import com.dranero.android.pdp.core.network.PromotionsApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The services that [NetworkModuleDefinitions] registers, each built on the URL that the settings
 * hold when it is resolved, with the host's interceptor.
 */
object ProductDetailsApiDefinition : (Scope, DefinitionParameters) -> ProductDetailsApi {
    /**
     * Both the settings and pdpUrl are asserted non-null, so if either is missing, resolving the
     * service throws NullPointerException.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductDetailsApi =
        RetrofitConfig.createService(ProductDetailsApi::class.java, Configuration.settings!!.urls.pdpUrl!!, Configuration.settings!!.httpInterceptor)
}

object DealsDetailsApiDefinition : (Scope, DefinitionParameters) -> DealsDetailsApi {
    /**
     * Same construction, using comboUrl as the base URL of the combo details service.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DealsDetailsApi =
        RetrofitConfig.createService(DealsDetailsApi::class.java, Configuration.settings!!.urls.comboUrl!!, Configuration.settings!!.httpInterceptor)
}

object PromotionsApiDefinition : (Scope, DefinitionParameters) -> PromotionsApi {
    /**
     * Same construction, using promotionUrl, the base URL of the interactive combo service.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PromotionsApi =
        RetrofitConfig.createService(PromotionsApi::class.java, Configuration.settings!!.urls.promotionUrl!!, Configuration.settings!!.httpInterceptor)
}

object DealsApiDefinition : (Scope, DefinitionParameters) -> DealsApi {
    /**
     * Same construction, using dealsUrl.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DealsApi =
        RetrofitConfig.createService(DealsApi::class.java, Configuration.settings!!.urls.dealsUrl!!, Configuration.settings!!.httpInterceptor)
}
