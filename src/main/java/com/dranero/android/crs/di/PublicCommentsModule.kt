/*
 * Provides one shared TicketPublicCommentsApi, built on first lookup from a Retrofit that some
 * loaded module must register.
 */
package com.dranero.android.crs.di

import com.dranero.android.crs.network.publiccomments.TicketPublicCommentsApi
import org.koin.dsl.module
import retrofit2.Retrofit

val publicCommentsModule = module {
    single { get<Retrofit>().create(TicketPublicCommentsApi::class.java) }
}
