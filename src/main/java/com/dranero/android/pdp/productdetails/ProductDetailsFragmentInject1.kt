package com.dranero.android.pdp.productdetails

import android.content.ComponentCallbacks

import com.dranero.android.pdp.core.repository.FragmentProvider

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.a

class ProductDetailsFragmentInject1(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.g.a?,
    private val parameters: (() -> Any?)?
) : Lambda<FragmentProvider>(0), () -> FragmentProvider {

    // Resolves the FragmentProvider from the Koin root scope
    override fun invoke(): FragmentProvider {
        return callbacks.a().h().j().h(FragmentProvider::class, qualifier, parameters)
    }
}
