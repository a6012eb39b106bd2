/*
 * Wraps Koin's getViewModel in a no-argument function, so FreeGoodsDetailsViewModel is resolved
 * only when invoked. It is scoped to the owner's ViewModelStore and uses the optional qualifier
 * and parameters.
 */
package com.dranero.android.pdp.deals.freegoods

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FreeGoodsDetailsViewModelProducer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<FreeGoodsDetailsViewModel> {
    override fun invoke(): FreeGoodsDetailsViewModel {
        return owner.getViewModel(
            clazz = FreeGoodsDetailsViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
