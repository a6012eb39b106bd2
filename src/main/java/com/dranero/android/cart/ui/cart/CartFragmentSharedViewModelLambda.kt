/*
 * Supplies the CartViewModel that Koin shares through the fragment's host activity, applying the
 * optional qualifier and parameters, and returns it typed as a plain ViewModel.
 */
package com.dranero.android.cart.ui.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.cart.viewmodel.CartViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartFragmentSharedViewModelLambda(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The explicit class argument picks CartViewModel as the concrete type, even though the
        // declared return type is only the base ViewModel.
        return fragment.getSharedViewModel(
            qualifier = qualifier, clazz = CartViewModel::class, parameters = parameters)
    }
}
