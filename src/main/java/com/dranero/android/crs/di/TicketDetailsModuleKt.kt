/*
 * Registers a Koin module that builds the ticket-details chain: a Retrofit-generated API, then a
 * repository, then a use case, then a view model, each resolving its dependencies with untyped
 * get() calls matched by parameter type.
 */
@file:JvmName("TicketDetailsModuleKt")

package com.dranero.android.crs.di

import com.dranero.android.crs.network.ticketdetails.TicketDetailsAPI
import com.dranero.android.crs.repository.ticketdetails.TicketDetailsRepository
import com.dranero.android.crs.usecase.ticketdetails.TicketDetailsUseCase
import com.dranero.android.crs.view.ticketdetails.TicketDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * With createdAtStart false, every single is built lazily on first lookup, not when Koin starts.
 */
val ticketDetailsModule = module(
    createdAtStart = false,
    override = false,
    moduleDeclaration = {
        single {
            (get(parameters = null, qualifier = null) as Retrofit).create(
                TicketDetailsAPI::class.java
            )
        }
        single {
            // Each get() is resolved by the constructor parameter's declared type, so Koin needs a
            // binding for both types.
            TicketDetailsRepository(
                get(parameters = null, qualifier = null),
                get(parameters = null, qualifier = null)
            )
        }
        single {
            TicketDetailsUseCase(
                repository = get(parameters = null, qualifier = null),
                context = get(parameters = null, qualifier = null)
            )
        }
        viewModel(override = true) {
            // Declared with override true, so this view model definition may replace an earlier
            // one of the same type.
            TicketDetailsViewModel(
                ticketDetailsUseCase = get(parameters = null, qualifier = null),
                context = get(parameters = null, qualifier = null)
            )
        }
    }
)
