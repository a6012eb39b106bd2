/*
 * Koin factory for DiscountDetailsViewModel that ignores the definition parameters and resolves
 * every constructor argument from the given scope by class, with no qualifier and no parameters.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.deals.discount.DiscountDetailsViewModel
import com.dranero.android.pdp.deals.domain.UnifiedPromotionsUseCase
import com.dranero.android.pdp.deals.usecase.DealViewedUseCase
import com.dranero.android.pdp.deals.usecase.DealsUseCase
import com.dranero.android.pdp.productdetails.usecase.GetDiscountPrice

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [DiscountDetailsViewModel] from the use cases that
 * [RepositoryModuleLambda] registers.
 */
object DiscountDetailsViewModelLambda : Function2<Scope, DefinitionParameters, DiscountDetailsViewModel> {
    override fun invoke(it: Scope, params: DefinitionParameters): DiscountDetailsViewModel {
        // Arguments are resolved in constructor order. If any of these five types is not
        // registered in the scope, the get call throws and no view model is built.
        return DiscountDetailsViewModel(
            it.get(DealsUseCase::class, null, null),
            it.get(ConfigSettings::class, null, null),
            it.get(GetDiscountPrice::class, null, null),
            it.get(DealViewedUseCase::class, null, null),
            it.get(UnifiedPromotionsUseCase::class, null, null)
        )
    }
}
