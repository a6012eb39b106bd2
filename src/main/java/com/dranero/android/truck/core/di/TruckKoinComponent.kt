/*
 * Makes every TruckKoinComponent resolve from the truck Koin application instead of the global
 * one.
 */
package com.dranero.android.truck.core.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface TruckKoinComponent : KoinComponent {
    override fun getKoin(): Koin = TruckKoin.truckKoinApplication.koin
}
