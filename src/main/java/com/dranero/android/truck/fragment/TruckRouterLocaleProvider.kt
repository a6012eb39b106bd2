/*
 * Function object that looks up a Locale each time it is invoked. It resolves from the Koin
 * container reached through the given ComponentCallbacks, passing the stored qualifier and
 * parameters.
 */
package com.dranero.android.truck.fragment

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import java.util.Locale

class TruckRouterLocaleProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Locale? {
        return callbacks.getKoin().get<Locale>(qualifier = qualifier, parameters = parameters)
    }
}
