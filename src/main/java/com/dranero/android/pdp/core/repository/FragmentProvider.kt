package com.dranero.android.pdp.core.repository

import androidx.fragment.app.Fragment

/**
 * Host hook: fragments that the host app adds to the PDP screens (the rewards points to be earned).
 */
interface FragmentProvider {

    fun getRewardsFragment(productId: String): Fragment?
}
