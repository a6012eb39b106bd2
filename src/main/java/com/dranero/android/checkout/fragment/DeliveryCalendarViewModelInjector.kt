/*
 * Resolves DeliveryCalendarViewModel with a plain Koin get through the given ComponentCallbacks,
 * not through a ViewModelStoreOwner as CheckoutListFragmentViewModelInjector does.
 */
package com.dranero.android.checkout.fragment

import android.content.ComponentCallbacks
import com.dranero.android.checkout.viewmodel.DeliveryCalendarViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeliveryCalendarViewModelInjector (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<DeliveryCalendarViewModel> {
    /**
     * No owner is involved, so how long the instance lives is set by its Koin definition.
     */
    override fun invoke(): DeliveryCalendarViewModel =
        callbacks.getKoin().get(DeliveryCalendarViewModel::class, qualifier, parameters)
}
