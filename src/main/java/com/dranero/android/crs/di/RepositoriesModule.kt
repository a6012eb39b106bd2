/*
 * Declares the Koin module that wires the support feature's providers, network data sources and
 * repositories. Each single is built once on first request and then shared, while each factory
 * builds a new instance on every request. Arguments passed through get() are looked up by
 * constructor parameter type, so each type they need must be registered in some loaded module, or
 * resolution fails at runtime.
 */
package com.dranero.android.crs.di

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.ConfigSettings2
import com.dranero.android.crs.analytics.SegmentEventTracker
import com.dranero.android.crs.api.ZendeskService
import com.dranero.android.crs.dynamic_forms.datasources.CustomerSupportSectionNetworkDataSource
import com.dranero.android.crs.dynamic_forms.datasources.DynamicFormsCategoryNetworkDataSource
import com.dranero.android.crs.dynamic_forms.datasources.DynamicFormsFieldNetworkDataSource
import com.dranero.android.crs.dynamic_forms.datasources.DynamicFormsSubCategoryNetworkDataSource
import com.dranero.android.crs.dynamic_forms.datasources.DynamicFormsTicketSubmissionNetworkDataSource
import com.dranero.android.crs.dynamic_forms.repository.CustomerSupportSectionRepository
import com.dranero.android.crs.dynamic_forms.repository.DynamicFormsCategoryRepository
import com.dranero.android.crs.dynamic_forms.repository.DynamicFormsFieldRepository
import com.dranero.android.crs.dynamic_forms.repository.DynamicFormsSubCategoryRepository
import com.dranero.android.crs.dynamic_forms.repository.DynamicFormsTicketSubmissionRepository
import com.dranero.android.crs.repository.CategoryProvider
import com.dranero.android.crs.repository.DayOptionsProvider
import com.dranero.android.crs.repository.ItemOptionsProvider
import com.dranero.android.crs.repository.LabelOptionsProvider
import com.dranero.android.crs.repository.ModelItemProvider
import com.dranero.android.crs.repository.ModelLabelProvider
import com.dranero.android.crs.repository.OptionItemProvider
import com.dranero.android.crs.repository.PlainLabelProvider
import com.dranero.android.crs.repository.StatesProvider
import com.dranero.android.crs.repository.StringLabelProvider
import com.dranero.android.crs.repository.ZendeskTicketClient
import org.koin.dsl.module

val repositoryModule = module {
    // A factory, so each injection gets a new client; its ZendeskService is resolved by explicit
    // type.
    factory { ZendeskTicketClient(get<ZendeskService>()) }
    // The argument-free providers are shared singles, so any state they hold is seen by every
    // consumer.
    single { CategoryProvider() }
    single { StringLabelProvider() }
    single { ModelLabelProvider() }
    single { PlainLabelProvider() }
    single { DayOptionsProvider() }
    single { OptionItemProvider() }
    single { StatesProvider() }
    single { ItemOptionsProvider() }
    single { LabelOptionsProvider() }
    single { ModelItemProvider() }
    // Each data source and repository resolves its one constructor argument by type when first
    // requested, so the order of registrations here does not matter.
    single { DynamicFormsCategoryNetworkDataSource(get())}
    single { DynamicFormsSubCategoryNetworkDataSource(get())}
    single { DynamicFormsCategoryRepository(get())}
    single { DynamicFormsSubCategoryRepository(get())}
    single { DynamicFormsFieldNetworkDataSource(get())}
    single { DynamicFormsFieldRepository(get())}
    single { DynamicFormsTicketSubmissionNetworkDataSource(get())}
    // Marked override = true so it can replace a definition of the same type without a conflict
    // error.
    single(override = true) { DynamicFormsTicketSubmissionRepository(get()) }
    single { CustomerSupportSectionNetworkDataSource(get())}
    single { CustomerSupportSectionRepository(get())}
    // A factory calls getSettings() on every injection, so each consumer gets the result from
    // Configuration.instance at that moment rather than reusing the first one.
    factory<ConfigSettings2>(override = true) {
        Configuration.instance.getSettings()
    }
    // Registers the same repository type again; with override = true, this later definition is the
    // one the container keeps.
    single<DynamicFormsTicketSubmissionRepository>(override = true) { DynamicFormsTicketSubmissionRepository(get()) }
    single<SegmentEventTracker>(override = true) { SegmentEventTracker() }
}
