/*
 * Acts as a factory function that asks Koin, on each call, for the DiscountDetailsViewModel held
 * in the owner's ViewModelStore, passing the optional qualifier and parameters through.
 */
package com.dranero.android.pdp.deals.discount

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DiscountDetailsFragmentViewModelProvider (
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DiscountDetailsViewModel {
    /**
     * Resolving through the owner's store ties the instance's lifetime to that owner.
     */
    override fun invoke(): DiscountDetailsViewModel {
        return owner.getViewModel(
            clazz = DiscountDetailsViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
