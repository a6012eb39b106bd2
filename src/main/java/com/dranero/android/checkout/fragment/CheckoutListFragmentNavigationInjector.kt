/*
 * Resolves CheckoutNavigation from the Koin container of the supplied ComponentCallbacks, passing
 * along the stored qualifier and parameters.
 */
package com.dranero.android.checkout.fragment

import android.content.ComponentCallbacks
import com.dranero.android.checkout.core.CheckoutNavigation
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckoutListFragmentNavigationInjector (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CheckoutNavigation> {
    /**
     * Lookup happens on every invoke rather than once at construction, so the container must
     * already hold a matching definition when this runs, or Koin throws.
     */
    override fun invoke(): CheckoutNavigation =
        callbacks.getKoin().get(CheckoutNavigation::class, qualifier, parameters)
}
