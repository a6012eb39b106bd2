/*
 * A payment-method predicate that ignores its argument and returns true for every PaymentMethod.
 */
package com.dranero.android.dataprovider.orchestrator.entities

import kotlin.jvm.internal.Lambda

internal object FirstPredicate2 : Lambda<Boolean>(1), (PaymentMethod) -> Boolean {
        override fun invoke(paymentMethod: PaymentMethod): Boolean = true  }
