/*
 * Exposes RedeemFragment's combosAdapter as a mutable property reference, reading and writing the
 * field on the receiver this reference holds and reporting its name, owner and getter signature.
 */
package com.dranero.android.rewards.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to RedeemFragment.combosAdapter
internal class CombosAdapterReference : MutablePropertyReference0() {
    /**
     * The receiver is cast to RedeemFragment, so any other receiver fails here with a
     * ClassCastException.
     */
    override fun get(): Any? {
        return (this.receiver as RedeemFragment).combosAdapter
    }

    public override fun getName(): String {
        return "combosAdapter"
    }

    public override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(RedeemFragment::class.java)
    }

    /**
     * Describes the getter in JVM descriptor form, with RecyclerView.Adapter as its return type.
     */
    public override fun getSignature(): String {
        return "getCombosAdapter()Landroidx/recyclerview/widget/RecyclerView\$Adapter;"
    }

    /**
     * Stores the value after an unchecked cast to an adapter of RecyclerView.ViewHolder.
     */
    override fun set(value: Any?) {
        (this.receiver as RedeemFragment).combosAdapter = value as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }
}
