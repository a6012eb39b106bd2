/*
 * Resolves a DynamicFormsViewModel through Koin each time it is invoked. The lookup uses the
 * fragment's host activity as scope, so fragments in the same activity receive one shared
 * instance, and the given qualifier and parameters are forwarded unchanged.
 */
package com.dranero.android.crs.dynamic_forms.ui.fragments

import androidx.fragment.app.Fragment
import com.dranero.android.crs.dynamicforms.viewmodel.DynamicFormsViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DynamicReviewScreenSharedViewModel(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<DynamicFormsViewModel> {
    override fun invoke(): DynamicFormsViewModel {
        return fragment.getSharedViewModel(clazz = DynamicFormsViewModel::class, qualifier = qualifier, parameters = parameters)
    }
}
