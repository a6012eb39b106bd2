package com.dranero.android.pdp.core.di

import com.dranero.android.pdp.productdetails.usecase.GetWarningValue
import org.koin.core.f.a
import org.koin.core.scope.Scope

/**
 * Creates a new GetWarningValue on every call, with no use of the Scope or the parameters.
 */
internal object GetWarningValueFactory : (Scope, a) -> GetWarningValue {
    override fun invoke(receiver: Scope, parameters: a): GetWarningValue {
        return GetWarningValue()
    }
}
