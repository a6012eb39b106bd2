package com.dranero.android.dataprovider.core

import org.koin.core.KoinComponent

interface DataProviderComponent : KoinComponent {
    /**
     * Routes injection to the data provider's own Koin application, not the global one.
     */
    override fun getKoin() = DependencyInjectionModules.dataProviderKoinApplication.koin
}
