package com.dranero.android.pdp.productdetails

import android.content.ComponentCallbacks

import com.dranero.android.pdp.core.repository.CustomViewProvider

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.a

class ProductDetailsFragmentInject2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.g.a?,
    private val parameters: (() -> Any?)?
) : Lambda<CustomViewProvider?>(0), () -> CustomViewProvider? {

    // Resolves the CustomViewProvider from the Koin root scope
    override fun invoke(): CustomViewProvider? {
        return callbacks.a().h().j().h(CustomViewProvider::class, qualifier, parameters)
    }
}
