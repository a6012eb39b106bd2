/*
 * Configures and starts the ratings library: the builder-style setters return the same instance
 * and write into process-wide companion fields. The setters must run before init, because init
 * reads baseUrl, endpoints and interceptors when it builds the Retrofit client. init runs
 * setupKoin, then setupApiIfNeeded, which falls back to Firebase remote config when no base URL
 * was given. It then builds RetrofitConfig and finally LoadRatingHandler, which fetches the rating
 * and opens the screen chosen by useCaseType.
 */
package com.dranero.android.ratings.config

import android.content.Context

import com.dranero.android.ratings.data.api.RatingsService
import com.dranero.android.ratings.di.analyticsTrackerModule
import com.dranero.android.ratings.di.networkModule
import com.dranero.android.ratings.di.useCaseModule
import com.dranero.android.ratings.di.viewModelModule
import com.dranero.android.ratings.entities.UseCaseType
import com.dranero.android.ratings.providers.rating_configuration.RatingConfiguration
import com.dranero.android.ratings.providers.rating_configuration.RatingConfigurationEndpoints
import com.dranero.android.ratings.rx.SchedulersFacade
import com.dranero.android.ratings.usecases.RatingUseCaseImpl
import com.dranero.android.ratings.util.LocaleHelper
import com.dranero.android.ratings.util.RatingsLogImpl
import com.dranero.android.sdk.data.core.ManagerProvider
import com.dranero.android.sdk.data.providers.ProviderType
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseProviderImpl
import com.dranero.android.sdk.log.SDKLogs

import java.util.Locale

import com.google.gson.reflect.TypeToken

import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

import okhttp3.Interceptor

import org.koin.android.ext.koin.androidContext

class RatingsLibraryConfiguration {

    /**
     * Finds the first configured data provider that is a Firebase remote config
     * FirebaseProviderImpl and reads the rating_configuration key from it. An anonymous TypeToken
     * subclass keeps the generic EnvironmentConfiguration type past erasure. Returns null when no
     * such provider exists.
     */
    internal fun getRatingRemoteConfig(): EnvironmentConfiguration<RatingConfigurationEndpoints, RatingConfiguration>? {
        val provider = ManagerProvider.getConfiguration().dataProviders
            .firstOrNull { it.providerType == ProviderType.FIREBASE_REMOTE_CONFIG && it is FirebaseProviderImpl } as? FirebaseProviderImpl

        return object : TypeToken<EnvironmentConfiguration<RatingConfigurationEndpoints, RatingConfiguration>>() {}.type?.let {
            provider?.get(
                key = "rating_configuration",
                type = it
            )
        }
    }

    /**
     * Order matters: setupApiIfNeeded must fill baseUrl before RetrofitConfig is constructed,
     * because the client reads it at construction. A null api means the client could not be built;
     * then only an error is logged and no rating is loaded.
     */
    fun init(context: Context) {
        setupKoin(context)
        setupApiIfNeeded()
        val api = RetrofitConfig().ratingsApi()
        if (api != null){
            LoadRatingHandler(
                schedulersFacade = SchedulersFacade(),
                ratingsLog = RatingsLogImpl(),
                ratingUseCase = RatingUseCaseImpl(api),
                activityStart = ActivityStartImpl(context)
            ).loadRating()
        } else {
            SDKLogs.instance.wtfWithTag(
                "RatingsLibraryConfiguration",
                Exception("RatingsLibraryConfiguration instance was lost"),
                "RatingsLibraryConfiguration instance was lost"
            )
        }

    }

    /**
     * Stores the locale for later formatting and applies it to the given context through
     * LocaleHelper.
     */
    fun setupLocale(locale: Locale, context: Context): RatingsLibraryConfiguration {
        RatingsLibraryConfiguration.locale = locale
        LocaleHelper.setLocale(context, locale)
        return this
    }

    /**
     * Runs only when setupApi set no base URL. A remote config without baseUrl leaves baseUrl
     * blank, and one without endpoints leaves every endpoint unchanged. A missing provider throws,
     * which aborts init before any client is built.
     */
    fun setupApiIfNeeded() {
        if (baseUrl.isBlank()) {
            val remoteConfigurationProvider = getRatingRemoteConfig()
            if (remoteConfigurationProvider != null) {
                remoteConfigurationProvider.baseUrl?.let {
                    baseUrl = it
                }
                val endpoints = remoteConfigurationProvider.endpoints
                if (endpoints != null) {
                    ordersEndpoint = endpoints.orders
                    supportServicesEndpoint = endpoints.supportServices
                    ratingEndpoint = endpoints.rating
                    ratingConfigEndpoint = endpoints.ratingConfig
                }
            } else {
                throw Exception("Provider not found")
            }
        }
    }


    /**
     * Writes the companion fields directly, so a later setupApiIfNeeded sees a non-blank baseUrl
     * and skips remote config; supportServicesEndpoint is not set here.
     */
    fun setupApi(
        baseUrl: String,
        ordersEndpoint: String,
        ratingEndpoint: String,
        ratingConfigEndpoint: String
    ): RatingsLibraryConfiguration {
        RatingsLibraryConfiguration.baseUrl = baseUrl
        RatingsLibraryConfiguration.ordersEndpoint = ordersEndpoint
        RatingsLibraryConfiguration.ratingEndpoint = ratingEndpoint
        RatingsLibraryConfiguration.ratingConfigEndpoint = ratingConfigEndpoint
        return this
    }

    fun setupKoin(context: Context) {
        val modules = listOf(
            networkModule,
            useCaseModule,
            viewModelModule,
            analyticsTrackerModule
        )
        // Koin starts once a process; a later init (another rating) loads the modules into it.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(context)
                modules(modules)
            }
        } else {
            loadKoinModules(modules)
        }
    }

    fun setupCustomerInformation(customerId: String): RatingsLibraryConfiguration {
        RatingsLibraryConfiguration.customerId = customerId
        return this
    }

    /**
     * A non-null useCaseType makes ActivityStartImpl open RatingServiceActivity instead of
     * RatingActivity; a null useCaseId is stored as an empty string.
     */
    fun setUseCase(useCaseType: UseCaseType?, useCaseId: String?): RatingsLibraryConfiguration {
        RatingsLibraryConfiguration.useCaseType = useCaseType
        RatingsLibraryConfiguration.useCaseId = useCaseId.orEmpty()
        return this
    }

    fun setupEntryMethod(entryMethod: String): RatingsLibraryConfiguration {
        RatingsLibraryConfiguration.entryMethod = entryMethod
        return this
    }

    fun setHttpInterceptor(httpInterceptor: Set<Interceptor>): RatingsLibraryConfiguration {
        RatingsLibraryConfiguration.httpInterceptor = httpInterceptor
        return this
    }

    fun setIsRebrandingEnabled(isRebrandingEnabled: Boolean): RatingsLibraryConfiguration {
        RatingsLibraryConfiguration.isRebrandingEnabled = isRebrandingEnabled
        return this
    }

    /**
     * Shared by every instance and by the rest of the library for the whole process, so values
     * carry over from one init to the next until overwritten.
     */
    companion object {
        var isRebrandingEnabled = false
        var baseUrl = ""
        var ordersEndpoint = ""
        var supportServicesEndpoint = ""
        var ratingEndpoint = ""
        var ratingConfigEndpoint = ""
        var locale: Locale = Locale.getDefault()
        var useCaseType: UseCaseType? = null
        var useCaseId = ""
        var deliveryDate: String? = null
        var httpInterceptor: Set<Interceptor>? = null
        var ratingMaxValue: Int = 0
        var customerId = ""
        var entryMethod = ""
    }
}
