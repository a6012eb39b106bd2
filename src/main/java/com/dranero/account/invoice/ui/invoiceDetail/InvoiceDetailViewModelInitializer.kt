/*
 * Resolves InvoiceDetailViewModel through Koin each time the function is invoked. It passes the
 * optional qualifier and parameters and looks the instance up through the given owner's ViewModel
 * store.
 */
package com.dranero.account.invoice.ui.invoiceDetail

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InvoiceDetailViewModelInitializer(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> InvoiceDetailViewModel {

    override fun invoke(): InvoiceDetailViewModel {
        return owner.getViewModel(clazz = InvoiceDetailViewModel::class, qualifier = qualifier, parameters = parameters)
    }

}
