package com.dranero.android.rewards.models

import androidx.annotation.StringRes
import com.dranero.android.rewards.R

/**
 * A line of the points history. An unknown transactionType reads as null and the line is dropped.
 */
data class Transaction(
    val id: String,
    val timestamp: String?,
    val transactionType: TransactionType?,
    val detailInfo: String?,
    val amount: Int?
) {
    val isAmountPositive: Boolean
        get() = (amount ?: 0) >= 0
}

enum class TransactionType(@StringRes val titleResourceId: Int, @StringRes val detailResourceId: Int) {
    PURCHASE(R.string.rewards_transaction_purchase_title, R.string.rewards_transaction_purchase_detail),
    CHALLENGE(R.string.rewards_transaction_challenge_title, R.string.rewards_transaction_challenge_detail),
    REDEMPTION(R.string.rewards_transaction_redemption_title, R.string.rewards_transaction_redemption_detail)
}
