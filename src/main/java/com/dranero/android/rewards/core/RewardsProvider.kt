/*
 * Gives Java and Kotlin callers static access to the shared configuration and rewards state, and a
 * new fragment on each call.
 */
package com.dranero.android.rewards.core

import com.dranero.android.rewards.ui.RewardsMainFragment

class RewardsProvider {

    companion object Factory {

        @JvmStatic
        fun getConfiguration() = Configuration.getInstance()

        @JvmStatic
        fun getRewardsInfo() = RewardsInfo.getInstance()

        @JvmStatic
        fun getRewardsFragment() = RewardsMainFragment()

    }
}
