package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.combodetails.ComboDetailsViewModel
import com.dranero.android.pdp.combodetails.ComboMapper
import com.dranero.android.pdp.combodetails.domain.ComboDetailsUseCase
import com.dranero.android.pdp.core.config.ConfigSettings

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [ComboDetailsViewModel].
 */
object ComboDetailsViewModelLambda: Function2<Scope, DefinitionParameters, ComboDetailsViewModel> {
    /**
     * Resolves every constructor dependency from the given [Scope]; the parameters are not used.
     */
    override fun invoke(it: Scope, params: DefinitionParameters): ComboDetailsViewModel {
        // Positional arguments must match the constructor order. ComboDetailsUseCase and
        // ComboMapper are factories, so each view model gets its own instances; ConfigSettings
        // comes from another module.
        return ComboDetailsViewModel(
            it.get(ComboDetailsUseCase::class, null, null),
            it.get(ConfigSettings::class, null, null),
            it.get(ComboMapper::class, null, null)
        )
    }
}
