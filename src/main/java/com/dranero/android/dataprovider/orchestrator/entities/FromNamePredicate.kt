package com.dranero.android.dataprovider.orchestrator.entities

import kotlin.jvm.internal.Lambda

/**
 * Set name before invoking; while name is null, no payment method matches.
 */
internal class FromNamePredicate : Lambda<Boolean>(1), (PaymentMethod) -> Boolean {

        var name: String? = null

        // Matches the payment method whose name equals [name], ignoring case
        override fun invoke(paymentMethod: PaymentMethod): Boolean = name.equals(paymentMethod.name, ignoreCase = true)
    }
