/*
 * Wires the interactive combos use case from the combo segment, truck and promotion repositories,
 * the unified promotion repository and config settings, all resolved from the Koin scope.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.PromotionRepository
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.datasource.promotions.UnifiedPromotionRepository
import com.dranero.android.pdp.interactivecombodetails.InteractiveComboSegment
import com.dranero.android.pdp.interactivecombodetails.domain.InteractiveCombosUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InteractiveCombosUseCaseDefinition : (Scope, DefinitionParameters) -> InteractiveCombosUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InteractiveCombosUseCase {
        // Where NetworkModuleDefinitions has been applied to the module, the
        // UnifiedPromotionRepository resolved here is built by
        // BrowsePromotionRepositoryDefinition, so it depends on Configuration.settings being set.
        return InteractiveCombosUseCase(
            scope.get(InteractiveComboSegment::class, null, null),
            scope.get(TruckRepository::class, null, null),
            scope.get(PromotionRepository::class, null, null),
            scope.get(UnifiedPromotionRepository::class, null, null),
            scope.get(ConfigSettings::class, null, null),
        )
    }
}
