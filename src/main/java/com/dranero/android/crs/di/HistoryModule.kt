package com.dranero.android.crs.di

import com.dranero.android.crs.network.history.TicketHistoryAPI
import com.dranero.android.crs.repository.history.TicketHistoryRepository
import com.dranero.android.crs.usecase.history.TicketHistoryUseCase
import org.koin.dsl.module
import retrofit2.Retrofit

/** Ticket history from the ticket BFF: its API, repository and paging use case. */
val historyModule = module {
    single { get<Retrofit>().create(TicketHistoryAPI::class.java) }
    single { TicketHistoryRepository(get()) }
    factory { TicketHistoryUseCase(get(), get()) }
}
