/*
 * Provides the new-ticket error view model, fed by one TicketSegmentTracker built from the
 * application context.
 */
package com.dranero.android.crs.di

import com.dranero.android.crs.analytics3.TicketSegmentTracker
import com.dranero.android.crs.newticketreview.NewTicketErrorViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val newTicketReviewModule = module {
    // The tracker is resolved when the view model is created, so the order of these definitions
    // does not matter.
    viewModel { NewTicketErrorViewModel(get<TicketSegmentTracker>()) }
    single { TicketSegmentTracker(androidContext()) }
}
