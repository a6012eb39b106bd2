/*
 * Builds a PromotionRepository for Koin from the PromotionsApi and ConfigSettings found in the
 * scope; the definition parameters are ignored.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.network.PromotionsApi
import com.dranero.android.pdp.core.repository.PromotionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PromotionRepositoryFactory : (Scope, DefinitionParameters) -> PromotionRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PromotionRepository {
        // Both lookups pass a null qualifier and null parameters, so each one matches only the
        // unnamed definition of its type.
        return PromotionRepository(
            scope.get(PromotionsApi::class, null, null),
            scope.get(ConfigSettings::class, null, null)
        )
    }
}
