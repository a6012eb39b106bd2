/*
 * Registers the truck feature's dependencies (settings, order and SKU providers, analytics,
 * navigation and a recommender view model) in its own Koin application. The constructor creates
 * that empty application, and loadModules() adds the three module definitions to it. The
 * definitions read the settings and context fields only when they are resolved, so those fields
 * must be assigned before anything is fetched from the truck Koin.
 */
package com.dranero.android.truck.core.di

import android.app.Application
import android.content.Context
import app.order.session.OrderSession
import app.order.session.SkuProvider
import app.order.service.OrderSimulator
import app.recommender.ui.RecommenderViewModel2
import com.dranero.android.beerrecommender.repository.RecommenderRepository
import com.dranero.android.analytics.segment.SegmentAnalytics
import com.dranero.android.truck.core.ConfigurationSettings
import com.dranero.android.truck.core.RecommenderSettings
import com.dranero.android.truck.core.RewardsSettings
import com.dranero.android.truck.core.tracking.CartTracker
import com.dranero.android.truck.core.tracking.SegmentCartTracker
import com.dranero.android.truck.fragment.NavigationActions
import com.dranero.android.truck.fragment.Navigator
import com.dranero.android.truck.orchestrator.OrderPricingSimulationConciliation
import java.util.Locale
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class TruckDependencyInjectionModules {
    /**
     * Lateinit fields that are read only inside definitions; resolving any of them before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var configurationSettings: ConfigurationSettings
    lateinit var rewardsSettings: RewardsSettings
    lateinit var recommenderSettings: RecommenderSettings
    var context: Context? = null

    init {
        // The truck's own empty Koin application, apart from the host app's global one; the modules
        // are added later by loadModules()
        TruckKoin.truckKoinApplication = koinApplication { }
    }

    private val navigator by lazy { Navigator() }

    private val analyticsModule = module {
        single { SegmentAnalytics() }
        single<CartTracker> { SegmentCartTracker(get()) }
    }

    private val providerModule = module {
        // This cast runs on every resolve and throws ClassCastException if the provider is not an
        // OrderSession.
        factory { configurationSettings.orderProvider as OrderSession }
        factory<SkuProvider> { configurationSettings.itemProvider as SkuProvider }
    }

    private val moduleModule = module {
        single { context?.applicationContext }
        single { context as Application }
        // As factories, these re-read the fields on every get(), so a later reassignment is seen.
        factory { configurationSettings }
        factory { rewardsSettings }
        factory { recommenderSettings }
        factory<Locale> { configurationSettings.locale }
        single { OrderPricingSimulationConciliation as OrderSimulator }
        single { navigator }
        single { navigator as NavigationActions }
        viewModel { RecommenderViewModel2(get(), get(), get(), get()) }
        factory<RecommenderRepository> { RecommenderRepository(get()) }
    }

    private val modules = providerModule + moduleModule + analyticsModule

    /**
     * This must run before any truck dependency is resolved.
     */
    fun loadModules() {
        TruckKoin.truckKoinApplication.koin.loadModules(modules)
    }
}
