/*
 * Constructs the combo details use case by resolving six collaborators from the Koin scope: truck,
 * deals and segment repositories, config settings, the unified promotion repository and the combo
 * mapper.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.combodetails.ComboMapper
import com.dranero.android.pdp.combodetails.domain.ComboDetailsUseCase
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.DealsRepository
import com.dranero.android.pdp.core.repository.SegmentRepository
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.datasource.promotions.UnifiedPromotionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ComboDetailsUseCaseDefinition : (Scope, DefinitionParameters) -> ComboDetailsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComboDetailsUseCase {
        // Arguments are positional, so their order must match the ComboDetailsUseCase constructor.
        // Each get passes no qualifier and no parameters, so it resolves the unqualified
        // definition for that type and fails if none is registered.
        return ComboDetailsUseCase(
            scope.get(TruckRepository::class, null, null),
            scope.get(DealsRepository::class, null, null),
            scope.get(SegmentRepository::class, null, null),
            scope.get(ConfigSettings::class, null, null),
            scope.get(UnifiedPromotionRepository::class, null, null),
            scope.get(ComboMapper::class, null, null),
        )
    }
}
