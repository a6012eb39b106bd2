package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.core.Configuration
import com.dranero.android.pdp.datasource.di.networkDataSource
import com.segment.analytics.Analytics
import g.j.a.TypewriterAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The services and repositories, as the decompiled module bodies register them (factories, so each
 * service is built on the URL and interceptor that the settings hold when it is resolved).
 */
val networkModule = module {
    NetworkModuleDefinitions(this)
}

val repositoryModule = module {
    RepositoryModuleLambda(this)
}

val externalProviderModule = module {
    single {
        Configuration.settings!!.viewProvider!!
    }

    // Unlike viewProvider, the fragment provider is a factory, so every injection reads the
    // current setting again.
    factory {
        Configuration.settings!!.fragmentProvider!!
    }
}

val analyticsModule = module {
    single {
        // The host's Segment client for the key it hands in (Segment keeps one a process, set up
        // with its connection by the host's start), taken at first use.
        Analytics.with(androidApplication())
    }

    single {
        TypewriterAnalytics(segment())
    }
}

/** The Segment client, or null while the host's key is empty: Segment is off, as the app's own tracking reads an empty key. */
internal fun Scope.segment(): Analytics? = if (Configuration.settings?.analyticsKey.isNullOrEmpty()) null else get()


val viewModelModule = module {
    viewModel(definition = ProductDetailsViewModelLambda)
    viewModel(definition = ComboDetailsViewModelLambda)
    viewModel(definition = DiscountDetailsViewModelLambda)
    viewModel(definition = FreeGoodsDetailsViewModelLambda)
    viewModel(definition = InteractiveComboDetailsViewModelLambda)
}

val configModule = module {
    // A factory re-reads Configuration.settings on every injection, so a changed truckProvider is
    // picked up; a null settings or provider throws at injection time, not at startup.
    factory(override = true) {
        Configuration.settings!!.truckProvider!!
    }
    factory(override = true) {
        Configuration.settings!!
    }
}


/**
 * Koin modules combined in this order; configModule goes last and both its factories pass override
 * = true, so they replace any earlier definition of the same type.
 */
val app = networkModule + repositoryModule + networkDataSource + viewModelModule + analyticsModule + externalProviderModule + configModule
