/*
 * Wraps retrieval of ProductDetailsViewModel from the given ViewModelStoreOwner as a zero-argument
 * function that calls Koin's getViewModel with the stored qualifier and parameters.
 */
package com.dranero.android.pdp.productdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDetailsFragmentViewModel1(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<ProductDetailsViewModel>(0), () -> ProductDetailsViewModel {

    override fun invoke(): ProductDetailsViewModel {
        // The owner's ViewModelStore controls whether an instance is reused, so repeated calls for
        // the same owner and qualifier return the same ViewModel.
        return owner.getViewModel(qualifier = qualifier, clazz = ProductDetailsViewModel::class, parameters = parameters)
    }
}
