/*
 * Invokable provider that resolves a Navigator from the Koin container of the given
 * ComponentCallbacks on every call, using the stored qualifier and parameters.
 */
package com.dranero.android.truck.fragment

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TruckRouterNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Navigator? {
        return callbacks.getKoin().get<Navigator>(qualifier = qualifier, parameters = parameters)
    }
}
