/*
 * Fetches CheckoutNavigation from Koin through the given ComponentCallbacks for the delivery
 * calendar, with the stored qualifier and parameters.
 */
package com.dranero.android.checkout.fragment

import android.content.ComponentCallbacks
import com.dranero.android.checkout.core.CheckoutNavigation
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeliveryCalendarNavigationInjector (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CheckoutNavigation> {
    /**
     * The lookup is repeated on each invoke, and Koin throws if no matching definition exists for
     * this qualifier.
     */
    override fun invoke(): CheckoutNavigation =
        callbacks.getKoin().get(CheckoutNavigation::class, qualifier, parameters)
}
