/*
 * Fetches a ValueAccessor from Koin through the given ComponentCallbacks, applying the stored
 * qualifier and parameter definition.
 */
package com.dranero.android.checkout.fragment

import android.content.ComponentCallbacks
import com.dranero.android.checkout.adapter.ValueAccessor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckoutListFragmentValueAccessorInjector (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ValueAccessor> {
    /**
     * Each invoke asks Koin again; a missing definition for ValueAccessor with this qualifier
     * makes Koin throw instead of returning null.
     */
    override fun invoke(): ValueAccessor =
        callbacks.getKoin().get(ValueAccessor::class, qualifier, parameters)
}
