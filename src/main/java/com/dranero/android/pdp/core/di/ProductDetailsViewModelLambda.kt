/*
 * Builds a ProductDetailsViewModel from thirteen dependencies, each looked up by class in a Koin
 * scope whenever the definition runs. Its three repositories and nine use cases are registered in
 * RepositoryModuleLambda. There every one but SegmentRepository is a factory, so each new
 * ViewModel gets fresh instances of those while sharing one SegmentRepository.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.ProductDetailsRepository
import com.dranero.android.pdp.core.repository.SegmentRepository
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.productdetails.ProductDetailsViewModel
import com.dranero.android.pdp.productdetails.usecase.ConvertPalletsToUnit
import com.dranero.android.pdp.productdetails.usecase.ConvertUnitToPallets
import com.dranero.android.pdp.productdetails.usecase.GetAddButtonLabel
import com.dranero.android.pdp.productdetails.usecase.GetAvailableProducts
import com.dranero.android.pdp.productdetails.usecase.GetDiscountPrice
import com.dranero.android.pdp.productdetails.usecase.GetMaxValue
import com.dranero.android.pdp.productdetails.usecase.GetPalletInfoLabel
import com.dranero.android.pdp.productdetails.usecase.GetWarningValue
import com.dranero.android.pdp.productdetails.usecase.ProductDetailsPageViewed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [ProductDetailsViewModel].
 */
object ProductDetailsViewModelLambda: Function2<Scope, DefinitionParameters, ProductDetailsViewModel> {
    /**
     * Resolves every constructor dependency from the given [Scope]; the parameters are not used.
     */
    override fun invoke(it: Scope, params: DefinitionParameters): ProductDetailsViewModel {
        // The thirteen arguments are passed positionally, so their order has to track the
        // constructor's parameter list. Each lookup uses a null qualifier, which selects the
        // unnamed definition of that class. Each lookup also uses null parameters, so no
        // DefinitionParameters reach the nested definitions. A class without a matching definition
        // makes Koin fail at this call rather than at startup.
        return ProductDetailsViewModel(
            it.get(ProductDetailsRepository::class, null, null),
            it.get(TruckRepository::class, null, null),
            it.get(SegmentRepository::class, null, null),
            it.get(ConfigSettings::class, null, null),
            it.get(GetDiscountPrice::class, null, null),
            it.get(ProductDetailsPageViewed::class, null, null),
            it.get(ConvertPalletsToUnit::class, null, null),
            it.get(ConvertUnitToPallets::class, null, null),
            it.get(GetAddButtonLabel::class, null, null),
            it.get(GetPalletInfoLabel::class, null, null),
            it.get(GetAvailableProducts::class, null, null),
            it.get(GetWarningValue::class, null, null),
            it.get(GetMaxValue::class, null, null)
        )
    }
}
