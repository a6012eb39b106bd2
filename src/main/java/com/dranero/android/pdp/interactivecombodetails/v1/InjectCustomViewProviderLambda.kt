/*
 * Defers resolving a CustomViewProvider from the Koin container behind the given
 * ComponentCallbacks until the function is invoked.
 */
package com.dranero.android.pdp.interactivecombodetails.v1

import android.content.ComponentCallbacks
import com.dranero.android.pdp.core.repository.CustomViewProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectCustomViewProviderLambda(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): Function0<CustomViewProvider> {
    override fun invoke(): CustomViewProvider {
        // Each call asks Koin again, passing the qualifier and parameters through as given.
        return callbacks.getKoin().get(CustomViewProvider::class, qualifier, parameters)
    }
}
