/*
 * Resolves CartNavigation from the Koin instance reachable through the given callbacks, forwarding
 * the optional qualifier and parameters on every invocation.
 */
package com.dranero.android.cart.ui.content

import android.content.ComponentCallbacks
import com.dranero.android.cart.core.navigation.CartNavigation
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartContentFragmentInjectLambda(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> CartNavigation {
    override fun invoke(): CartNavigation {
        // No result is kept between calls, so Koin's definition decides whether each lookup
        // returns a new or a shared instance.
        return callbacks.getKoin().get<CartNavigation>(qualifier, parameters);
    }
}
