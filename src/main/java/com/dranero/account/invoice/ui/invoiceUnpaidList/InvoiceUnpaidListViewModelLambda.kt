/*
 * Resolves InvoiceUnpaidListViewModel through Koin on each invoke, so it serves as a no-argument
 * function returning the view model for the given owner.
 */
package com.dranero.account.invoice.ui.invoiceUnpaidList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Instances of this class always return a view model.
 */
class InvoiceUnpaidListViewModelLambda(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<ViewModel> {
    /**
     * Qualifier and parameters go to Koin unchanged; either may be null.
     */
    override fun invoke(): ViewModel = owner.getViewModel(clazz = InvoiceUnpaidListViewModel::class, qualifier = qualifier, parameters = parameters)
}
