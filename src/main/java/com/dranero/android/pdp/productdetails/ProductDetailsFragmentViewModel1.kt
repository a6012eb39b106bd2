package com.dranero.android.pdp.productdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

import org.koin.androidx.viewmodel.ext.android.b

class ProductDetailsFragmentViewModel1(
    private val owner: ViewModelStoreOwner,
    private val qualifier: org.koin.core.g.a?,
    private val parameters: (() -> Any?)?
) : Lambda<ProductDetailsViewModel>(0), () -> ProductDetailsViewModel {

    /**
     * Resolves the view model from the owner's store, so repeated calls for the same owner share
     * one instance.
     */
    override fun invoke(): ProductDetailsViewModel {
        return owner.b(ProductDetailsViewModel::class, qualifier, parameters)
    }
}
