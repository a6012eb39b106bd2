/*
 * Declares the Koin definitions for the view models and exposes the private module through
 * getViewModelModule. Each get() call resolves a constructor argument by its type from the other
 * loaded definitions.
 */
package com.dranero.android.crs.di

import com.dranero.android.crs.CustomerSupportViewModel
import com.dranero.android.crs.dynamicforms.viewmodel.DynamicFormsViewModel
import com.dranero.android.crs.dynamicforms.viewmodel.TicketSubmissionViewModel
import com.dranero.android.crs.fragments.main.create.CreateRequestViewModel
import com.dranero.android.crs.fragments.main.history.HistoryViewModel
import com.dranero.android.crs.section.viewmodels.CustomerSupportSectionViewModel
import com.dranero.android.crs.view.br.NewTicketSharedViewModel
import com.dranero.android.crs.view.gallery.GalleryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val viewModelModule = module {
    // override = true lets this definition replace an earlier one for the same type, where Koin
    // would otherwise raise a conflict as the modules load.
    viewModel(override = true) { CreateRequestViewModel(get(), get()) }
    viewModel(override = true) { HistoryViewModel(get(), get(), get()) }
    viewModel(override = true) { GalleryViewModel(get(), get(), get()) }
    viewModel { CustomerSupportViewModel(get()) }
    // Registered with single rather than viewModel, so every requester shares one instance for the
    // Koin container's lifetime instead of one tied to a screen's ViewModelStore.
    single {
        NewTicketSharedViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        DynamicFormsViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel {
        CustomerSupportSectionViewModel(
            get()
        )
    }

    viewModel(override = true) {
        TicketSubmissionViewModel(
            get(),
            get()
        )
    }
}

fun getViewModelModule() = viewModelModule
