/*
 * Looks up a CartNavigation in the Koin container that the given component callbacks reach, using
 * the stored qualifier and parameters each time it is invoked.
 */
package com.dranero.android.cart.ui.cart

import android.content.ComponentCallbacks
import com.dranero.android.cart.core.navigation.CartNavigation
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartFragmentInjectLambda(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> CartNavigation {
    override fun invoke(): CartNavigation {
        // Nothing is cached here, so whether repeated calls get the same instance depends on how
        // CartNavigation is defined in Koin.
        return callbacks.getKoin().get<CartNavigation>(qualifier, parameters);
    }
}
