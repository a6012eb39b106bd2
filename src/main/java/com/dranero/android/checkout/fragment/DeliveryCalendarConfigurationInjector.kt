/*
 * Resolves ConfigurationSettings for the delivery calendar from the Koin container of the given
 * ComponentCallbacks, using the stored qualifier and parameters.
 */
package com.dranero.android.checkout.fragment

import android.content.ComponentCallbacks
import com.dranero.android.checkout.core.ConfigurationSettings
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeliveryCalendarConfigurationInjector (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ConfigurationSettings> {
    /**
     * A new lookup runs on every call; whether the result is shared depends on how the definition
     * is registered in Koin.
     */
    override fun invoke(): ConfigurationSettings =
        callbacks.getKoin().get(ConfigurationSettings::class, qualifier, parameters)
}
