/*
 * Builds and registers a Koin module for the invoice feature from an InvoiceFeatureConfiguration.
 * A Retrofit instance aimed at the configured host creates the InvoiceService, which the
 * repository, use cases and view models are resolved from in turn. load must run before any of
 * these types is requested. The built module is kept in a companion field shared by every
 * instance, so unload removes whichever module was loaded most recently.
 */
package com.dranero.account.orchestrator.di

import com.dranero.account.commons.domain.core.scheduler.AndroidSchedulerProvider
import com.dranero.account.commons.domain.core.scheduler.SchedulerProvider
import com.dranero.account.commons.domain.repository.FileDownloader
import com.dranero.account.invoice.core.InvoiceFeatureConfiguration
import com.dranero.account.invoice.data.remote.service.InvoiceService
import com.dranero.account.invoice.ui.container.InvoiceContainerViewModel
import com.dranero.account.invoice.ui.invoiceDetail.InvoiceDetailViewModel
import com.dranero.account.invoice.ui.invoiceUnpaidList.InvoiceUnpaidListViewModel
import com.dranero.account.invoice.ui.invoicelist.InvoiceViewModel
import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters
import app.account.modules.shared.data.download.InvoiceDownloadStore
import app.invoice.usecase.ExportInvoiceUseCase
import app.invoice.usecase.GetInvoiceTargetUriUseCase
import app.invoice.usecase.GetInvoiceUseCase
import app.invoice.usecase.GetInvoicesUseCase
import app.invoice.usecase.GetPayAllStatusUseCase
import app.invoice.usecase.GetPaymentsUseCase
import app.invoice.usecase.GetUnpaidInvoicesUseCase
import app.invoice.repository.InvoiceRepository
import app.invoice.data.repository.InvoiceRepositoryImpl
import app.invoice.pdf.InvoicePdfExporter
import platform.network.retrofit.adapter.RetrofitServiceProvider
import java.net.URL
import okhttp3.Interceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

class InvoicesKoinModule(
    private val invoiceFeatureParameters: InvoiceFeatureConfiguration
) {

    companion object {
        /**
         * Null before the first load and after unload; a second load overwrites the reference.
         */
        private var koinModule: Module? = null

        /**
         * Clears the field after unloading, so a repeated call finds null and does nothing.
         */
        fun unload() {
            koinModule?.let {
                unloadKoinModules(it)
                koinModule = null
            }
        }
    }

    // Adds the country of the configured locale as a header to every request.
    private fun countryInterceptor() = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().addHeader("country", invoiceFeatureParameters.locale.country).build())
    }

    /**
     * Only protocol and host of baseURL are kept, so any port or path in it is dropped. The
     * country interceptor is appended after the configured interceptors.
     */
    private fun createRetrofit(): Retrofit {
        return ServiceFactory.getRetrofit(
            ServiceFactoryParameters(
                url = URL(
                    "${invoiceFeatureParameters.baseURL.protocol}://${invoiceFeatureParameters.baseURL.host}"
                ),
                interceptors = invoiceFeatureParameters.httpInterceptors + countryInterceptor(),
                networkInterceptors = invoiceFeatureParameters.networkInterceptors,
                callAdapterFactory = RetrofitServiceProvider.provide()
            )
        )
    }

    /**
     * Retrofit is built once here, outside the module lambdas, so every InvoiceService created
     * from this module shares it.
     */
    fun load() {
        val retrofit = createRetrofit()

        // override = true lets these definitions replace definitions of the same types already
        // registered.
        koinModule = module(override = true) {
            single { retrofit.create(InvoiceService::class.java) }
            single<InvoiceRepository> { InvoiceRepositoryImpl(get(), invoiceFeatureParameters.endpoints, invoiceFeatureParameters) }
            single { invoiceFeatureParameters }
            single { InvoiceDownloadStore() } bind FileDownloader::class
            single { InvoicePdfExporter() }

            // factory yields a new instance on each resolution, unlike the single definitions
            // above.
            factory { AndroidSchedulerProvider() } bind SchedulerProvider::class

            // Each get() is resolved by the constructor's parameter type from the loaded modules.
            factory { GetPaymentsUseCase(get()) }
            factory { GetInvoiceUseCase(get()) }
            factory { GetInvoicesUseCase(get()) }
            factory { GetUnpaidInvoicesUseCase(get()) }
            factory { GetPayAllStatusUseCase(get()) }
            factory { GetInvoiceTargetUriUseCase(get()) }
            factory { ExportInvoiceUseCase(get()) }

            viewModel { InvoiceContainerViewModel(get(), null) }
            // These two view models receive a new AndroidSchedulerProvider directly instead of
            // resolving the SchedulerProvider binding.
            viewModel { InvoiceDetailViewModel(AndroidSchedulerProvider(), get(), get(), null) }
            viewModel { InvoiceViewModel(AndroidSchedulerProvider(), get(), null) }
            viewModel { InvoiceUnpaidListViewModel(get()) }
        }

        // Registers the module that was just assigned; the let only unwraps the nullable field.
        koinModule?.let { loadKoinModules(listOf(it)) }
    }
}
