package com.dranero.android.checkout.core

import android.content.Context

/**
 * Class for the configuration of [Checkout] implementation.
 */
object CheckoutConfiguration {
    private val dependencyInjectionModules by lazy { DependencyInjectionModules() }

    /**
     * Configure [Checkout] instance with the essential params required by the SDK.
     *
     * @param context the application context
     * @param configurationSettings checkout configuration settings
     */
    fun configure(
        context: Context,
        configurationSettings: ConfigurationSettings
    ) {
        // The locale is set before the modules are touched, so it is in place even on the first
        // call, when the lazy modules are built.
        LocaleManager.locale = configurationSettings.locale

        dependencyInjectionModules.apply {
            // Only the application context is kept, so this long-lived object never holds on to an
            // activity.
            setContext(context.applicationContext)
            setConfigurationSettings(configurationSettings)
        }
    }
}
