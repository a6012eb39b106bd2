/*
 * Supplies WebViewViewModel on demand: invoking it asks Koin for the owner's instance, passing the
 * optional qualifier and parameters.
 */
package com.dranero.multiplier.multiplier.ui

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WebViewViewModelInitializer(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier? = null, private val parameters: ParametersDefinition? = null) : Function0<WebViewViewModel> {
    /**
     * Repeated calls on one owner get the same instance from its ViewModelStore.
     */
    override fun invoke(): WebViewViewModel = owner.getViewModel(qualifier = qualifier, clazz = WebViewViewModel::class, parameters = parameters)
}
