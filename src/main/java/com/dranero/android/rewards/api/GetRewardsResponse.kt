package com.dranero.android.rewards.api

/**
 * Points balance and program id, both nullable, returned by getRewards and enroll.
 */
data class GetRewardsResponse(val balance: Int?, val programId: String?)
