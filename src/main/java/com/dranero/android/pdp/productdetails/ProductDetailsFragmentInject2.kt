/*
 * Wraps a Koin lookup of CustomViewProvider as a zero-argument function whose result type allows
 * null. The qualifier and parameters captured at construction are forwarded unchanged on every
 * invoke, and nothing is cached between calls.
 */
package com.dranero.android.pdp.productdetails

import android.content.ComponentCallbacks

import com.dranero.android.pdp.core.repository.CustomViewProvider

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDetailsFragmentInject2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<CustomViewProvider?>(0), () -> CustomViewProvider? {

    // Resolves the CustomViewProvider from the Koin root scope
    override fun invoke(): CustomViewProvider? {
        return callbacks.getKoin().get(CustomViewProvider::class, qualifier, parameters)
    }
}
