/*
 * Registers the payment and instant-payment feature's network services, repositories, use cases
 * and view models with Koin, all built from one PaymentFeatureConfiguration. load() first builds a
 * single Retrofit instance, then declares the module and loads it into the global Koin context.
 * The module is kept in a companion field shared by every instance, so the static unload() can
 * remove it later. Call load() before resolving any of these types, and unload() when the feature
 * is left.
 */
package com.dranero.account.orchestrator.di

import com.dranero.account.commons.domain.core.scheduler.AndroidSchedulerProvider
import com.dranero.account.commons.domain.core.scheduler.SchedulerProvider
import com.dranero.account.instantpayment.data.remote.service.InstantPaymentService
import com.dranero.account.instantpayment.ui.instantPayment.PixViewModel
import com.dranero.account.instantpayment.ui.paymentSelection.PaymentSelectionViewModel
import com.dranero.account.invoice.ui.container.InvoiceContainerViewModel
import com.dranero.account.invoice.ui.invoiceDetail.InvoiceDetailViewModel
import com.dranero.account.invoice.ui.invoiceUnpaidList.InvoicePaymentViewModel
import com.dranero.account.invoice.ui.invoicelist.InvoiceViewModel
import com.dranero.account.payment.data.remote.service.PaymentService
import com.dranero.account.payment.ui.bank_payment.BankPaymentViewModel
import com.dranero.account.payment.ui.bank_slip.BankSlipViewModel
import com.dranero.account.payment.ui.external_payment.ExternalPaymentViewModel
import com.dranero.account.payment.ui.paymentMethod.PaymentMethodViewModel
import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters

import app.pix.data.InstantPaymentRepositoryImpl
import app.pix.domain.repository.InstantPaymentRepository
import app.pix.domain.usecase.PixUseCase

import payment.feature.PaymentFeatureConfiguration
import feature.account.modules.payment.data.repository.PaymentRepository
import feature.account.modules.payment.domain.usecase.ExternalPaymentUseCase
import feature.account.modules.payment.domain.usecase.PaymentSelectionUseCase
import feature.account.modules.payment.domain.usecase.PaymentStatusUseCase
import feature.account.modules.payment.domain.usecase.PaymentUseCase

import platform.network.retrofit.adapter.RetrofitServiceProvider

import java.net.URL

import okhttp3.Interceptor
import okhttp3.Response

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import retrofit2.Retrofit

class PaymentKoinModule(private val configuration: PaymentFeatureConfiguration) {

    // Adds the configured country to every request.
    private fun createCountryInterceptor(): Interceptor =
        object : Interceptor {
            // Copies the outgoing request and appends the header. addHeader adds to any existing
            // "country" header rather than replacing it.
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request().newBuilder()
                    .addHeader("country", configuration.locale.country)
                    .build()
                return chain.proceed(request)
            }
        }

    private fun createRetrofit(): Retrofit =
        ServiceFactory.getRetrofit(
            ServiceFactoryParameters(
                url = configuration.baseURL.let { URL("${it.protocol}://${it.host}") },
                callAdapterFactory = RetrofitServiceProvider.provide(),
                interceptors = configuration.httpInterceptors + createCountryInterceptor(),
                networkInterceptors = configuration.networkInterceptors
            )
        )

    fun load() {
        // Built once per load() call and captured by both service singletons below, so they share
        // one client.
        val retrofit = createRetrofit()
        // override = true lets these definitions replace earlier ones of the same type instead of
        // failing as duplicates.
        koinModule = module(override = true) {
            single { configuration }
            single { retrofit.create(PaymentService::class.java) }
            single { retrofit.create(InstantPaymentService::class.java) }
            // Both constructor arguments are resolved by type from this module or other loaded
            // modules.
            single { PaymentRepository(get(), get()) }
            single { InstantPaymentRepositoryImpl(get(), get()) } bind InstantPaymentRepository::class
            // A new provider is created on each resolution, and it is also resolvable through the
            // SchedulerProvider interface.
            factory { AndroidSchedulerProvider() } bind SchedulerProvider::class
            factory { PaymentUseCase(get()) }
            factory { PaymentSelectionUseCase(get()) }
            factory { PaymentStatusUseCase(get()) }
            factory { ExternalPaymentUseCase() }
            factory { PixUseCase(get()) }
            viewModel { InvoiceContainerViewModel(get(), get()) }
            viewModel { BankSlipViewModel(get(), get()) }
            viewModel { BankPaymentViewModel(get()) }
            viewModel { InvoicePaymentViewModel(get()) }
            // The scheduler is built directly here, not resolved from Koin, so a SchedulerProvider
            // bound elsewhere is not used.
            viewModel { InvoiceDetailViewModel(AndroidSchedulerProvider(), get(), get(), get()) }
            viewModel { InvoiceViewModel(AndroidSchedulerProvider(), get(), get()) }
            viewModel { ExternalPaymentViewModel() }
            viewModel { PaymentMethodViewModel(get()) }
            viewModel { PaymentSelectionViewModel(get(), get()) }
            viewModel { PixViewModel(get()) }
        }.also {
            // Adds the module to the global Koin context that is already running.
            loadKoinModules(listOf(it))
        }
    }

    companion object {
        /**
         * Holds the module from the most recent load() so unload() can remove it.
         */
        private var koinModule: Module? = null
        fun unload() {
            // Does nothing when no module is held. Setting the field to null makes a repeated
            // unload() a no-op.
            koinModule?.let {
                unloadKoinModules(it)
                koinModule = null
            }
        }
    }
}
