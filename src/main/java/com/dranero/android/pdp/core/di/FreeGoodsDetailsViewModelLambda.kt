/*
 * Builds a FreeGoodsDetailsViewModel from four collaborators looked up by class in a Koin scope,
 * only when Koin runs this definition.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.deals.domain.UnifiedPromotionsUseCase
import com.dranero.android.pdp.deals.freegoods.FreeGoodsDetailsViewModel
import com.dranero.android.pdp.deals.usecase.DealViewedUseCase
import com.dranero.android.pdp.deals.usecase.DealsUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [FreeGoodsDetailsViewModel].
 */
object FreeGoodsDetailsViewModelLambda: Function2<Scope, DefinitionParameters, FreeGoodsDetailsViewModel> {
    /**
     * Resolves every constructor dependency from the given [Scope]; the parameters are not used.
     */
    override fun invoke(it: Scope, params: DefinitionParameters): FreeGoodsDetailsViewModel {
        // Arguments are positional, so their order must follow the constructor. Each lookup passes
        // no qualifier, so it takes the unnamed definition of that class. Koin fails here if a
        // class has none.
        return FreeGoodsDetailsViewModel(
            it.get(DealsUseCase::class, null, null),
            it.get(ConfigSettings::class, null, null),
            it.get(DealViewedUseCase::class, null, null),
            it.get(UnifiedPromotionsUseCase::class, null, null)
        )
    }
}
