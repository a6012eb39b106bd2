/*
 * Each invoke does a fresh Koin lookup against the stored owner's ViewModelStore, so repeated
 * calls for one owner get whatever instance that store already holds. Qualifier and parameters
 * pass through unchanged.
 */
package com.dranero.account.instantpayment.ui.paymentSelection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [PaymentSelectionViewModel] from Koin for the given owner when invoked.
 */
class PaymentSelectionViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return owner.getViewModel(clazz = PaymentSelectionViewModel::class, qualifier = qualifier, parameters = parameters)
    }
}
