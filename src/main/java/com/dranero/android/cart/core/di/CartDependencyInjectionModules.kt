/*
 * Builds the cart's dependency graph inside a private Koin application instead of the global one.
 * Constructing the class creates that application and publishes it through CartKoinHolder. start
 * then records the host's ConfigurationSettings and loads the four modules into it. Definitions
 * that read the settings do so when they are resolved, not when they are declared, so anything
 * depending on them can only be resolved after start runs.
 */
package com.dranero.android.cart.core.di

import app.cart.usecase.CartUseCase
import app.cart.usecase.CartUseCaseImpl
import app.cart.analytics.CartTracker
import app.cart.analytics.SegmentCartTracker
import cart.pricing.service.CartService
import cart.pricing.service.OrderPricingCartService
import app.order.service.OrderSimulator
import app.order.session.OrderSession
import com.dranero.android.analytics.segment.SegmentAnalytics
import com.dranero.android.cart.core.ConfigurationSettings
import com.dranero.android.cart.core.DispatcherProvider
import com.dranero.android.cart.core.DispatcherProvider.DefaultDispatcherProvider
import com.dranero.android.cart.core.navigation.CartNavigation
import com.dranero.android.cart.viewmodel.CartViewModel
import com.dranero.android.dataprovider.remote.provider.OrderPricingRemoteProvider
import com.dranero.android.dataprovider.remote.provider.OrderPricingSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class CartDependencyInjectionModules {
    init {
        // Each new instance replaces the shared application, so modules loaded into an earlier one
        // are no longer reached through the holder.
        CartKoinHolder.cartKoinApplication = koinApplication { }
    }

    /**
     * Assigned only by start; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var configurationSettings: ConfigurationSettings

    private val providerModule = module(override = true) {
        // A factory re-reads the settings on every lookup, so each resolution sees the value set
        // by the latest start.
        factory<OrderSession> { configurationSettings.orderProvider as OrderSession }

        factory<OrderSimulator> { configurationSettings.pricingSimulationOrchestrator as OrderSimulator }

        factory<CartNavigation?> { configurationSettings.navigation }

        single<OrderPricingSource> { OrderPricingRemoteProvider() }

        single<DispatcherProvider> { DefaultDispatcherProvider() }
    }

    private val analyticsModule = module {

        single<SegmentAnalytics> { SegmentAnalytics() }

        single<CartTracker> { SegmentCartTracker(get()) }

    }

    private val moduleModule = module {

        factory<ConfigurationSettings> {
            configurationSettings
        }

        factory<CartUseCase> { CartUseCaseImpl(get()) }

        // Koin fills the four get() calls by matching each constructor parameter's type against
        // these modules.
        viewModel { CartViewModel(get(), get(), get(), get()) }
    }

    private val repositoryModule = module {
        single<CartService> {
            OrderPricingCartService(get(), get(), get())
        }
    }

    private val modules = listOf(
        providerModule,
        moduleModule,
        repositoryModule,
        analyticsModule
    )

    fun start(configurationSettings: ConfigurationSettings) {
        this.configurationSettings = configurationSettings

        // Modules are loaded only here, after the settings field is assigned.
        CartKoinHolder.cartKoinApplication.modules(modules)
    }
}
