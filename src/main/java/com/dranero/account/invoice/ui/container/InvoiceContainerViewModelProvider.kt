/*
 * Each call asks Koin for InvoiceContainerViewModel in the owner's ViewModelStore, passing the
 * optional qualifier and parameters. As a Function0, it fits wherever a () -> ViewModel supplier
 * is expected.
 */
package com.dranero.account.invoice.ui.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InvoiceContainerViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return owner.getViewModel(clazz = InvoiceContainerViewModel::class, qualifier = qualifier, parameters = parameters)
    }
}
