/*
 * Implements a mutable property reference to RedeemListFragment's combosAdapter. get and set cast
 * the bound receiver to that fragment and then read or write the property, while getName, getOwner
 * and getSignature describe the property to Kotlin reflection.
 */
package com.dranero.android.rewards.ui.redesign

import com.dranero.android.rewards.ui.adapters.RedeemAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ComboAdapterReference : MutablePropertyReference0() {
    override fun get(): Any? {
        return (this.receiver as RedeemListFragment).combosAdapter
    }

    /**
     * A null value or one that is not a RedeemAdapter makes the cast throw before anything is
     * assigned.
     */
    override fun set(value: Any?) {
        (this.receiver as RedeemListFragment).combosAdapter = value as RedeemAdapter
    }

    override fun getName(): String {
        return "combosAdapter"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(RedeemListFragment::class.java)
    }

    override fun getSignature(): String {
        return "getCombosAdapter()Lcom/dranero/android/rewards/ui/adapters/RedeemAdapter;"
    }
}
