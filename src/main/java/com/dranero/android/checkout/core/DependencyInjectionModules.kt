/*
 * Builds the Koin dependency graph for checkout. Remote providers feed repositories, repositories
 * feed interactors, and interactors feed the two view models, with a Segment tracker bound as
 * checkout callbacks. Creating an instance registers an empty Koin application with
 * CheckoutKoinContext, and the definitions are loaded into it only when setConfigurationSettings
 * runs. Several definitions read configurationSettings or context lazily inside their lambdas, so
 * both setters must run before those types are first resolved.
 */
package com.dranero.android.checkout.core

import android.content.Context
import app.analytics.tracking2.CheckoutCallbacks
import app.analytics.tracking2.SegmentOrderTracker
import app.checkout.order.CheckoutOrderRepository
import app.checkout.order.CheckoutOrderSource
import app.checkout.order.DeliveryWindowsRepository
import app.checkout.order.DeliveryWindowsRepositoryImpl
import app.checkout.order.OrderRepository
import app.checkout.order.OrderRepositoryImpl
import com.dranero.android.analytics.segment.SegmentAnalytics
import com.dranero.android.checkout.adapter.CheckoutAdapterImpl
import com.dranero.android.checkout.adapter.ValueAccessor
import com.dranero.android.checkout.viewmodel.CheckoutListViewModel
import com.dranero.android.checkout.viewmodel.DeliveryCalendarViewModel
import com.dranero.android.checkout.viewmodel.usecase.CheckoutStateUseCase
import com.dranero.android.checkout.viewmodel.usecase.DeliveryWindowsFetchingInteractor
import com.dranero.android.checkout.viewmodel.usecase.OrderSubmitInteractor
import com.dranero.android.checkout.viewmodel.usecase.OrderUpdateUseCase
import com.dranero.android.checkout.viewmodel.usecase.PricingSimulationInteractor
import com.dranero.android.checkout.viewmodel.usecase.PricingSimulationUseCase
import app.order.service.OrderSimulator
import app.order.session.OrderSession
import com.dranero.android.dataprovider.remote.api.ConnectivityChecker
import com.dranero.android.dataprovider.remote.api.NetworkStatusChecker
import com.dranero.android.dataprovider.remote.provider.DeliveryWindowsRemoteProvider
import com.dranero.android.dataprovider.remote.provider.DeliveryWindowsSource
import com.dranero.android.dataprovider.remote.provider.OrderPricingRemoteProvider
import com.dranero.android.dataprovider.remote.provider.OrderPricingSource
import com.dranero.android.dataprovider.remote.provider.OrderSubmitRemoteProvider
import com.dranero.android.dataprovider.remote.provider.OrderSubmitSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class DependencyInjectionModules {
    /**
     * Nullable. The Context? single caches whatever this holds when it is first resolved.
     */
    private var context: Context? = null
    /**
     * Reading this before setConfigurationSettings throws UninitializedPropertyAccessException,
     * and every factory that reads it would hit that error on resolution.
     */
    private lateinit var configurationSettings: ConfigurationSettings

    init {
        // Registers a dedicated Koin application that receives this module's definitions
        CheckoutKoinContext.register(koinApplication { })
    }

    /**
     * With override = true, these definitions may replace existing definitions of the same type
     * when the modules are loaded.
     */
    private val providerModule = module(override = true) {
        // A factory re-reads the current settings on each resolution. The cast fails at resolution
        // time if orderProvider is not an OrderSession.
        factory<OrderSession> { configurationSettings.orderProvider as OrderSession }

        single<OrderPricingSource> { OrderPricingRemoteProvider() }

        single<OrderSubmitSource> { OrderSubmitRemoteProvider() }

        single<DeliveryWindowsSource> { DeliveryWindowsRemoteProvider() }

        factory<OrderSimulator> { configurationSettings.pricingSimulationOrchestrator as OrderSimulator }

    }

    private val repositoryModule = module {
        single<OrderRepository> { OrderRepositoryImpl(remoteProvider = get()) }

        single<DeliveryWindowsRepository> { DeliveryWindowsRepositoryImpl(remoteDeliveryWindowsProvider = get()) }

        // Each argument is resolved by its parameter type, so a matching definition must be among
        // the loaded modules.
        single<CheckoutOrderSource> {
            CheckoutOrderRepository(
                localDataProvider = get(),
                remoteProvider = get(),
                orderPricingOrchestrator = get(),
            )
        }
    }

    private val moduleModule = module {
        factory<ConfigurationSettings> { configurationSettings }

        factory<CheckoutNavigation?> { configurationSettings.checkoutNavigation }

        // CheckoutListViewModel's useCase = get() resolves to this binding, which builds a new
        // interactor each time.
        factory<CheckoutStateUseCase> {
            DeliveryWindowsFetchingInteractor(
                configurationSettings = get(),
                deliveryWindowRepository = get(),
            )
        }

        factory<PricingSimulationUseCase> {
            PricingSimulationInteractor(
                configurationSettings = get(),
                pricingSimulationRepository = get(),
            )
        }

        factory<OrderUpdateUseCase> {
            OrderSubmitInteractor(
                configurationSettings = get(),
                orderSubmitRepositoryApi = get(),
            )
        }

        // Each constructor argument is resolved by its declared type from the modules in the list
        // below.
        viewModel {
            CheckoutListViewModel(
                useCase = get(),
                pricingSimulationCase = get(),
                orderSubmitUseCase = get(),
                noInternetConnectionContract = get(),
                checkoutAnalytics = get(),
            )
        }

        viewModel {
            DeliveryCalendarViewModel(
                pricingSimulationCase = get(),
                noInternetConnectionContract = get(),
            )
        }

        single<ValueAccessor> { CheckoutAdapterImpl() }

        // A single is created once. If getContext() returns null at that moment, null stays cached
        // for this Koin instance.
        single<Context?> { getContext()?.applicationContext }

        // get() here resolves the Context? single defined just above.
        factory<NetworkStatusChecker> { ConnectivityChecker(get()) }

    }

    private val analyticsModule = module {
        single { SegmentAnalytics() }

        // get() returns the SegmentAnalytics single, so every tracker built here shares one
        // analytics instance.
        single<CheckoutCallbacks> { SegmentOrderTracker(segmentAnalytics = get()) }
    }

    /**
     * Loading does not resolve definitions, so this order need not follow the dependency order.
     */
    private val modules = listOf(
        providerModule,
        repositoryModule,
        moduleModule,
        analyticsModule,
    )

    fun setContext(context: Context?) {
        this.context = context
    }

    fun getContext() = this.context

    fun setConfigurationSettings(configurationSettings: ConfigurationSettings) {
        this.configurationSettings = configurationSettings
        // Every call loads all four modules again into the registered Koin application.
        CheckoutKoinContext.getKoin().loadModules(modules)
    }
}
