package com.dranero.account_selection.data.model

import java.io.Serializable

/** One row of the account list. */
data class AccountSummary(val name: String, val custId: String) : Serializable
