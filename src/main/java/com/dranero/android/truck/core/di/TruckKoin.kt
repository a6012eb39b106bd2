/*
 * Holds the single Koin application that truck components resolve their dependencies from.
 */
package com.dranero.android.truck.core.di

import org.koin.core.KoinApplication

object TruckKoin {
    lateinit var truckKoinApplication: KoinApplication
}
