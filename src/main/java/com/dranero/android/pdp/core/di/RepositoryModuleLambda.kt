/*
 * Fills a Koin module with the definitions that the ViewModel lambdas resolve, such as
 * repositories, segments, use cases and mappers. Each registration pairs an explicit type
 * argument, which becomes the lookup key, with a definition object that builds the instance. Koin
 * only runs a definition when its type is requested, so the order of these calls does not decide
 * which dependency is built first.
 */
package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.combodetails.ComboMapper
import com.dranero.android.pdp.combodetails.domain.ComboDetailsUseCase
import com.dranero.android.pdp.core.repository.DealsRepository
import com.dranero.android.pdp.core.repository.ProductDetailsRepository
import com.dranero.android.pdp.core.repository.PromotionRepository
import com.dranero.android.pdp.core.repository.SegmentRepository
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.deals.DealSegment
import com.dranero.android.pdp.deals.domain.UnifiedPromotionsUseCase
import com.dranero.android.pdp.deals.freegoods.data.FreeGoodsRepository
import com.dranero.android.pdp.deals.mapper.DiscountMapper
import com.dranero.android.pdp.deals.mapper.FreeGoodsMapper
import com.dranero.android.pdp.deals.usecase.DealViewedUseCase
import com.dranero.android.pdp.deals.usecase.DealsUseCase
import com.dranero.android.pdp.interactivecombodetails.InteractiveComboSegment
import com.dranero.android.pdp.interactivecombodetails.domain.InteractiveCombosUseCase
import com.dranero.android.pdp.productdetails.ProductDetailsSegment
import com.dranero.android.pdp.productdetails.usecase.ConvertPalletsToUnit
import com.dranero.android.pdp.productdetails.usecase.ConvertUnitToPallets
import com.dranero.android.pdp.productdetails.usecase.GetAddButtonLabel
import com.dranero.android.pdp.productdetails.usecase.GetAvailableProducts
import com.dranero.android.pdp.productdetails.usecase.GetDiscountPrice
import com.dranero.android.pdp.productdetails.usecase.GetMaxValue
import com.dranero.android.pdp.productdetails.usecase.GetPalletInfoLabel
import com.dranero.android.pdp.productdetails.usecase.GetWarningValue
import com.dranero.android.pdp.productdetails.usecase.ProductDetailsPageViewed

import org.koin.core.module.Module

/**
 * Koin module body that registers the PDP repositories, segments, use cases and mappers.
 */
object RepositoryModuleLambda: Function1<Module, Unit> {
    /**
     * Every definition is registered as a factory, except [SegmentRepository], which is a single.
     */
    override fun invoke(module: Module) {
        // The type argument, not the definition object, is the key that
        // get(ProductDetailsRepository::class) in ProductDetailsViewModelLambda matches.
        // Registering under another type would make that lookup fail.
        module.factory<ProductDetailsRepository>(definition = ProductDetailsRepositoryDefinition)
        module.factory<DealsRepository>(definition = DealsRepositoryDefinition)
        // As a single, this repository is built once on first request and then reused by every
        // later lookup in the same Koin container. All ProductDetailsViewModel instances therefore
        // share it, and making it a factory would give each its own copy.
        module.single<SegmentRepository>(definition = SegmentRepositoryFactory)
        // All three segment types are factories, so each injection point receives a new instance.
        module.factory<InteractiveComboSegment>(definition = InteractiveComboSegmentFactory)
        module.factory<DealSegment>(definition = DealSegmentFactory)
        module.factory<ProductDetailsSegment>(definition = ProductDetailsSegmentFactory)
        module.factory<TruckRepository>(definition = TruckRepositoryFactory)
        module.factory<PromotionRepository>(definition = PromotionRepositoryFactory)
        module.factory<FreeGoodsRepository>(definition = FreeGoodsRepositoryFactory)
        // DealsUseCase, DealViewedUseCase and UnifiedPromotionsUseCase are the three use cases
        // FreeGoodsDetailsViewModelLambda requests.
        module.factory<DealsUseCase>(definition = DealsUseCaseDefinition)
        module.factory<DealViewedUseCase>(definition = DealViewedUseCaseDefinition)
        module.factory<ProductDetailsPageViewed>(definition = ProductDetailsPageViewedDefinition)
        // Requested by ComboDetailsViewModelLambda together with the ComboMapper registered
        // further down.
        module.factory<ComboDetailsUseCase>(definition = ComboDetailsUseCaseDefinition)
        // The single use case InteractiveComboDetailsViewModelLambda resolves besides
        // ConfigSettings.
        module.factory<InteractiveCombosUseCase>(definition = InteractiveCombosUseCaseDefinition)
        module.factory<UnifiedPromotionsUseCase>(definition = UnifiedPromotionsUseCaseDefinition)
        // GetDiscountPrice through GetPalletInfoLabel, plus the three factories at the end, are
        // the use-case classes ProductDetailsViewModelLambda pulls in.
        module.factory<GetDiscountPrice>(definition = GetDiscountPriceDefinition)
        module.factory<ConvertPalletsToUnit>(definition = ConvertPalletsToUnitDefinition)
        module.factory<ConvertUnitToPallets>(definition = ConvertUnitToPalletsDefinition)
        module.factory<GetAddButtonLabel>(definition = GetAddButtonLabelDefinition)
        module.factory<GetPalletInfoLabel>(definition = GetPalletInfoLabelDefinition)
        // Registered as a factory, so ComboDetailsViewModelLambda gets a new mapper per ViewModel.
        module.factory<ComboMapper>(definition = ComboMapperFactory)
        module.factory<DiscountMapper>(definition = DiscountMapperFactory)
        module.factory<FreeGoodsMapper>(definition = FreeGoodsMapperFactory)
        module.factory<GetAvailableProducts>(definition = GetAvailableProductsFactory)
        module.factory<GetMaxValue>(definition = GetMaxValueFactory)
        // Registered last, yet still resolvable by anything above it, since Koin only runs a
        // definition when its type is asked for.
        module.factory<GetWarningValue>(definition = GetWarningValueFactory)
    }
}
