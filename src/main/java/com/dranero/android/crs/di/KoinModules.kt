/*
 * Gathers the feature's Koin modules into one list, built once when the object is first used;
 * getModules returns that same list.
 */
package com.dranero.android.crs.di

object KoinModules {
    private val modules = listOf(
        networkModule,
        getZendeskModule(),
        repositoryModule,
        getViewModelModule(),
        segmentEventsModule,
        newTicketReviewModule,
        retrofitBffModule,
        historyModule,
        ticketDetailsModule,
        publicCommentsModule,
    )

    fun getModules() = modules
}
