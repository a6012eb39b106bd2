/*
 * Registers both screen view models with Koin; override = true replaces any earlier definition of
 * the same type instead of failing.
 */
package com.dranero.android.ratings.di

import com.dranero.android.ratings.ui.service.rating.RatingServiceViewModel
import com.dranero.android.ratings.ui.service.sent.SentServiceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel(override = true) { RatingServiceViewModel(get(), get()) }
    viewModel(override = true) { SentServiceViewModel(get()) }
}
