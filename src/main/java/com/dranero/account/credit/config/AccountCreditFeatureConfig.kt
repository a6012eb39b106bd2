package com.dranero.account.credit.config

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Locale

/**
 * What the credit screen reads for one account: the credit (or accounts) and statement endpoints,
 * whether statements are shown, the locale amounts are formatted in and the pattern of the date the
 * balances are shown for (the locale's medium date when null).
 */
@Parcelize
data class AccountCreditFeatureConfig(
    val locale: Locale,
    val isStatementEnabled: Boolean,
    val accountId: String,
    val creditUrl: String,
    val statementUrl: String,
    val datePattern: String?
) : Parcelable
