package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.interactivecombodetails.domain.InteractiveCombosUseCase
import com.dranero.android.pdp.interactivecombodetails.v1.InteractiveComboDetailsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds an [InteractiveComboDetailsViewModel].
 */
object InteractiveComboDetailsViewModelLambda: Function2<Scope, DefinitionParameters, InteractiveComboDetailsViewModel> {
    /**
     * Resolves every constructor dependency from the given [Scope]; the parameters are not used.
     */
    override fun invoke(it: Scope, params: DefinitionParameters): InteractiveComboDetailsViewModel {
        // Positional arguments must match the constructor order. InteractiveCombosUseCase is a
        // factory, so a fresh instance is built for each view model; a missing definition throws
        // at resolution.
        return InteractiveComboDetailsViewModel(
            it.get(InteractiveCombosUseCase::class, null, null),
            it.get(ConfigSettings::class, null, null)
        )
    }
}
