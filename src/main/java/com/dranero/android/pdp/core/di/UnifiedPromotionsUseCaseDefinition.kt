/*
 * Builds the unified promotions use case from the truck repository, unified promotion repository,
 * config settings and the discount and free-goods mappers, each resolved from the Koin scope.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.datasource.promotions.UnifiedPromotionRepository
import com.dranero.android.pdp.deals.domain.UnifiedPromotionsUseCase
import com.dranero.android.pdp.deals.mapper.DiscountMapper
import com.dranero.android.pdp.deals.mapper.FreeGoodsMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UnifiedPromotionsUseCaseDefinition : (Scope, DefinitionParameters) -> UnifiedPromotionsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnifiedPromotionsUseCase {
        // The positional order must match the constructor. When NetworkModuleDefinitions supplies
        // the UnifiedPromotionRepository, it is a BrowsePromotionRepository and needs
        // Configuration.settings to be set first.
        return UnifiedPromotionsUseCase(
            scope.get(TruckRepository::class, null, null),
            scope.get(UnifiedPromotionRepository::class, null, null),
            scope.get(ConfigSettings::class, null, null),
            scope.get(DiscountMapper::class, null, null),
            scope.get(FreeGoodsMapper::class, null, null)
        )
    }
}
