/*
 * Wraps the Koin lookup of InteractiveComboDetailsViewModel in a no-argument function, so nothing
 * is resolved against the owner's ViewModelStore until it is invoked.
 */
package com.dranero.android.pdp.interactivecombodetails.v1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InteractiveComboDetailsViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The declared return type is plain ViewModel, so callers that need the concrete members
        // must cast.
        return owner.getViewModel(qualifier = qualifier, clazz = InteractiveComboDetailsViewModel::class, parameters = parameters)
    }
}
