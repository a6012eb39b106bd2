/*
 * Applies host settings: the locale goes to the shared number formatter, then the dependency
 * injection modules start with all settings.
 */
package com.dranero.android.cart.core

import com.dranero.android.cart.core.di.CartDependencyInjectionModules
import com.dranero.android.cart.core.format.NumberFormatter

object CartConfiguration {

    /**
     * Built on the first configure call.
     */
    private val dependencyInjectionModules by lazy {
        CartDependencyInjectionModules()
    }

    fun configure(configurationSettings: ConfigurationSettings) {
        NumberFormatter.setLocale(configurationSettings.locale)
        dependencyInjectionModules.start(configurationSettings)
    }
}
