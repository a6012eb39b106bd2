/*
 * Exposes HistoryViewModel as a no-argument function: each invoke asks Koin's getViewModel for it
 * against the stored owner, passing the optional qualifier and parameters through unchanged.
 */
package com.dranero.android.crs.fragments.main.history

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HistoryViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): Function0<HistoryViewModel> {

    override fun invoke(): HistoryViewModel {
        return owner.getViewModel(clazz = HistoryViewModel::class, qualifier = qualifier, parameters = parameters)
    }
}
