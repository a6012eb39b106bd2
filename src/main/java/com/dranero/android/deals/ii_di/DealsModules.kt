/*
 * Declares Koin modules that wire the deals feature's object graph. Configuration, Retrofit and
 * the promotion repository are built from values the caller passes in, and databases sit alongside
 * the DAOs obtained from them. Definitions are resolved lazily by type on first request, so every
 * module that supplies a needed type must be loaded by then, in any order. Every module sets
 * override = true, so a later-loaded definition for the same type replaces an earlier one.
 */
package com.dranero.android.deals.ii_di

import com.dranero.android.deals.datasource.promotions.BrowsePromotionRepository
import com.dranero.android.deals.datasource.promotions.UnifiedPromotionRepository
import com.dranero.android.deals.i_layers.domain.usecase.UnifiedPromotionsUseCase
import com.dranero.android.deals.i_layers.i_deals.i_presentation.i_main.DealsViewModel
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.CombosDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.DiscountsDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.FreeGoodsDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.UnifiedPromotionsDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao.UserDao
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database.CombosDatabase
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database.DiscountsDatabase
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database.FreeGoodsDatabase
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database.UnifiedPromotionsDatabase
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.iii_database.UserDatabase
import com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.i_service.deals.DealsService
import com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.i_service.deals.DealsServiceCall
import com.dranero.android.deals.i_layers.i_deals.iii_data.ii_remote.i_service.deals.DealsServiceCallImpl
import com.dranero.android.deals.i_layers.i_deals.iii_data.iii_repositories.deals.DealsRepository
import com.dranero.android.deals.i_layers.ii_productDetailsPage.presentation.i_main.combos.ComboDetailsViewModel
import com.dranero.android.deals.i_layers.mapper.ComboMapper
import com.dranero.android.deals.i_layers.mapper.DiscountMapper
import com.dranero.android.deals.i_layers.mapper.FreeGoodsMapper
import com.dranero.android.deals.i_layers.mapper.InteractiveComboMapper
import com.dranero.android.deals.i_layers.mapper.PromotionMapper
import com.dranero.android.deals.iii_components.configuration.DealsConfiguration
import java.net.URL
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Both constructor arguments of each view model are resolved by type when an Android lifecycle
 * owner first requests it.
 */
val moduleViewModels = module(override = true) {
    viewModel { DealsViewModel(get(), get()) }
    viewModel { ComboDetailsViewModel(get(), get()) }
}

fun moduleDealsConfigurations(dealsConfiguration: DealsConfiguration): Module {
    return module(override = true) {
        // The passed configuration is captured in the closure, and single keeps the one object
        // from provideDealsConfiguration for every later request.
        single {
            provideDealsConfiguration(dealsConfiguration)
        }
    }
}

val moduleService = module(override = true) {
    // The definition is bound to the DealsServiceCall interface, so consumers must ask for that
    // interface rather than the implementation class.
    single<DealsServiceCall> { DealsServiceCallImpl(dealsService = get(), dealsConfiguration = get()) }
}

/**
 * androidContext() throws unless Koin was started with an Android context, so this module needs
 * that registration first.
 */
val moduleDatabase = module(override = true) {
    single { CombosDatabase(androidContext()) }
    single { UnifiedPromotionsDatabase(androidContext()) }
    single { DiscountsDatabase(androidContext()) }
    single { FreeGoodsDatabase(androidContext()) }
    single { UserDatabase(androidContext()) }
}

val moduleDao = module(override = true) {
    // The explicit type arguments choose which database each DAO provider receives.
    single { provideCombosDao(get<CombosDatabase>()) }
    single { provideInteractiveCombosDao(get<UnifiedPromotionsDatabase>()) }
    single { provideDiscountsDao(get<DiscountsDatabase>()) }
    single { provideFreeGoodsDao(get<FreeGoodsDatabase>()) }
    single { provideUserDao(get<UserDatabase>()) }
}

val moduleRepositories = module(override = true) {
    // All seven arguments are resolved by type on first request, so a missing definition fails
    // then, not when the module loads.
    single { provideDealsRepository(get(), get(), get(), get(), get(), get(), get()) }
}

fun moduleRetrofit(baseURL: URL, httpInterceptors: Set<Interceptor>, networkInterceptors: Set<Interceptor>): Module {
    return module(override = true) {
        // The base URL and both interceptor sets are captured as given, and the Retrofit instance
        // is built once, on first request.
        single { provideRetrofit(baseURL, httpInterceptors, networkInterceptors) }
    }
}

val moduleRepositoriesAPI = module(override = true) {
    // This needs the Retrofit single, so moduleRetrofit must also be loaded.
    single { provideDealsServiceApi(get<Retrofit>()) }
}

/**
 * Each factory builds a new mapper on every resolution, including each one made for
 * PromotionMapper.
 */
val mappers = module(override = true) {
    factory { FreeGoodsMapper() }
    factory { DiscountMapper() }
    factory { ComboMapper() }
    factory { InteractiveComboMapper() }
    factory { PromotionMapper(get(), get(), get(), get()) }
}

fun newPromotionRepository(url: String, country: String) = module(override = true) {
    // The url and country are captured, and consumers must request UnifiedPromotionRepository, not
    // BrowsePromotionRepository.
    single<UnifiedPromotionRepository> { BrowsePromotionRepository(get(), url, country) }
}

fun unifiedPromotionsTest(
    dealsRepository: DealsRepository,
    unifiedPromotionRepository: UnifiedPromotionRepository
) = module(override = true) {
    // The two passed repositories are used directly, while the last two arguments still come from
    // the container. Because this defines the same type as useCase, whichever module loads later
    // supplies the use case.
    single {
        UnifiedPromotionsUseCase(
            dealsRepository,
            unifiedPromotionRepository,
            get(),
            get()
        )
    }
}

val useCase = module(override = true) {
    // All four use case arguments are resolved from the container.
    single { UnifiedPromotionsUseCase(get(), get(), get(), get()) }
}
