/*
 * Supplies a CustomerSupportSectionViewModel as a no-argument function, so callers that accept a
 * Function0 can get it lazily from Koin.
 */
package com.dranero.android.crs.fragments.main.history

import androidx.lifecycle.ViewModelStoreOwner
import com.dranero.android.crs.section.viewmodels.CustomerSupportSectionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CustomerSupportViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CustomerSupportSectionViewModel> {

    override fun invoke(): CustomerSupportSectionViewModel {
        // The lookup goes through the owner's ViewModel store, and the qualifier and parameters,
        // either of which may be null, pass through unchanged.
        return owner.getViewModel(clazz = CustomerSupportSectionViewModel::class, qualifier = qualifier, parameters = parameters)
    }
}
