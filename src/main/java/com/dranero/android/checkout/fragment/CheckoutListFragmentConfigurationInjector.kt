/*
 * Looks up ConfigurationSettings in the Koin container reached through the given
 * ComponentCallbacks, using the stored qualifier and parameters.
 */
package com.dranero.android.checkout.fragment

import android.content.ComponentCallbacks
import com.dranero.android.checkout.core.ConfigurationSettings
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckoutListFragmentConfigurationInjector (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ConfigurationSettings> {
    /**
     * Each call repeats the lookup, so whether callers get one shared instance or a new one
     * depends on how ConfigurationSettings is registered; null qualifier and parameters select the
     * unqualified definition.
     */
    override fun invoke(): ConfigurationSettings =
        callbacks.getKoin().get(ConfigurationSettings::class, qualifier, parameters)
}
