/*
 * Qualifier and parameters are handed to Koin unchanged, and null for either means none is given.
 * The result is typed only as ViewModel, so callers must cast it to reach PixViewModel members.
 */
package com.dranero.account.instantpayment.ui.instantPayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [PixViewModel] from Koin for the given owner when invoked.
 */
class PixViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return owner.getViewModel(clazz = PixViewModel::class, qualifier = qualifier, parameters = parameters)
    }
}
