/*
 * Bundles the rewards endpoint with the redeem fragment and its container id.
 */
package com.dranero.android.truck.core

import androidx.fragment.app.Fragment

data class RewardsSettings(
    var endpoint: String,
    var redeemFragmentContainerViewId: Int,
    var redeemFragment: Fragment
)
