package com.dranero.android.dataprovider.core

object DataProviderInitializer {
    /**
     * A single instance, so every configure call updates the same settings holder.
     */
    private val dependencyInjectionModules = DependencyInjectionModules()

    /**
     * Function used to initialize the DataProvider configuration.
     * @param configurationSettings - a [ConfigurationSettings] object.
     * @see [ConfigurationSettings] for more details.
     */
    fun configure(configurationSettings: ConfigurationSettings) {
        dependencyInjectionModules.configure(configurationSettings)
    }
}
