/*
 * Creates the product details repository from the scope-resolved product details API and config
 * settings; the definition parameters are ignored.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.network.ProductDetailsApi
import com.dranero.android.pdp.core.repository.ProductDetailsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProductDetailsRepositoryDefinition : (Scope, DefinitionParameters) -> ProductDetailsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductDetailsRepository {
        // With NetworkModuleDefinitions applied, ProductDetailsApi comes from
        // ProductDetailsApiDefinition through a factory binding.
        return ProductDetailsRepository(
            scope.get(ProductDetailsApi::class, null, null),
            scope.get(ConfigSettings::class, null, null)
        )
    }
}
