/*
 * Obtains the CheckoutListViewModel through CheckoutKoinContext instead of the Koin instance
 * reached from Android callbacks, tying it to the given ViewModelStoreOwner.
 */
package com.dranero.android.checkout.fragment

import androidx.lifecycle.ViewModelStoreOwner
import com.dranero.android.checkout.viewmodel.CheckoutListViewModel
import com.dranero.android.checkout.core.CheckoutKoinContext
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckoutListFragmentViewModelInjector (
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CheckoutListViewModel> {
    /**
     * Wrapping the owner in ViewModelOwner.from stores the instance in that owner's
     * ViewModelStore, so repeated calls for the same owner and qualifier return the existing
     * ViewModel instead of creating one; parameters are only used when a new instance is built.
     */
    override fun invoke(): CheckoutListViewModel = CheckoutKoinContext.getKoin().getViewModel(
        qualifier = qualifier, owner = { ViewModelOwner.from(owner) }, clazz = CheckoutListViewModel::class, parameters = parameters)
}
