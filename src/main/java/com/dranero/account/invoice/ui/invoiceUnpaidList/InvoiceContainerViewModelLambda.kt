/*
 * Resolves the InvoiceContainerViewModel through Koin each time it is invoked, so it can be passed
 * wherever a no-argument function returning a ViewModel is expected.
 */
package com.dranero.account.invoice.ui.invoiceUnpaidList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.dranero.account.invoice.ui.container.InvoiceContainerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Instances of this class always return a view model.
 */
class InvoiceContainerViewModelLambda(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<ViewModel> {
    /**
     * Qualifier and parameters go to Koin's lookup unchanged; either may be null.
     */
    override fun invoke(): ViewModel = owner.getViewModel(clazz = InvoiceContainerViewModel::class, qualifier = qualifier, parameters = parameters)
}
