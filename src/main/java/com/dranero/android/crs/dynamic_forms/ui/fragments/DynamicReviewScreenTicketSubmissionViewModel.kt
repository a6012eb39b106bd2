/*
 * Supplies a TicketSubmissionViewModel on demand by resolving it through Koin from the given
 * ViewModelStoreOwner's store. Its lifetime therefore follows that owner rather than a host
 * activity, and the qualifier and parameters pass straight through to the lookup.
 */
package com.dranero.android.crs.dynamic_forms.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner
import com.dranero.android.crs.dynamicforms.viewmodel.TicketSubmissionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DynamicReviewScreenTicketSubmissionViewModel(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<TicketSubmissionViewModel> {
    override fun invoke(): TicketSubmissionViewModel {
        return owner.getViewModel(clazz = TicketSubmissionViewModel::class, qualifier = qualifier, parameters = parameters)
    }
}
