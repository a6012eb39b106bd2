/*
 * Returns the CartViewModel that Koin shares at the fragment's host activity level, so the content
 * screen can use the same instance as other fragments in that activity.
 */
package com.dranero.android.cart.ui.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.cart.viewmodel.CartViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartContentFragmentSharedViewModelLambda(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Passing CartViewModel::class fixes the concrete type, while the declared return type
        // stays the base ViewModel.
        return fragment.getSharedViewModel(
            qualifier = qualifier, clazz = CartViewModel::class, parameters = parameters)
    }
}
