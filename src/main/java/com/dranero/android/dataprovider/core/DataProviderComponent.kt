/*
 * Makes implementers resolve dependencies from the data provider's own Koin application instead of
 * the global Koin context.
 */
package com.dranero.android.dataprovider.core

import org.koin.core.component.KoinComponent

interface DataProviderComponent : KoinComponent {
    override fun getKoin() = DependencyInjectionModules.dataProviderKoinApplication.koin
}
