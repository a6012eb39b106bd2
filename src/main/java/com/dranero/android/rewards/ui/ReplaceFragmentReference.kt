/*
 * Wraps RewardsMainFragment.replaceFragment as a one-argument function bound to a given main
 * fragment, usable wherever a (Fragment) -> Unit is expected while still reporting its name, owner
 * and signature.
 */
package com.dranero.android.rewards.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to RewardsMainFragment.replaceFragment
internal class ReplaceFragmentReference : FunctionReference, Function1<Fragment, Unit> {
    /**
     * Arity 1 and the bound fragment go to the base class; invoke later casts that receiver back.
     */
    constructor(mainFragment: RewardsMainFragment) : super(1, mainFragment) {}

    override fun getName(): String {
        return "replaceFragment"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(RewardsMainFragment::class.java)
    }

    override fun getSignature(): String {
        return "replaceFragment(Landroidx/fragment/app/Fragment;)V"
    }

    override fun invoke(fragment: Fragment) {
        (this.receiver as RewardsMainFragment).replaceFragment(fragment)
    }
}
