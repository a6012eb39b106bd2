/*
 * Supplies a FragmentProvider as a zero-argument function, so the Koin lookup runs only when the
 * function is invoked. The stored qualifier and parameters are passed to Koin unchanged, and each
 * invoke call repeats the lookup.
 */
package com.dranero.android.pdp.productdetails

import android.content.ComponentCallbacks

import com.dranero.android.pdp.core.repository.FragmentProvider

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDetailsFragmentInject1(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<FragmentProvider>(0), () -> FragmentProvider {

    // Resolves the FragmentProvider from the Koin root scope
    override fun invoke(): FragmentProvider {
        return callbacks.getKoin().get(FragmentProvider::class, qualifier, parameters)
    }
}
