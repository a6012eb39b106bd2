package com.dranero.android.rewards.models

/**
 * Body of the enroll call: the account that joins the program.
 */
data class RewardsEnrollRequest(val accountId: String)
