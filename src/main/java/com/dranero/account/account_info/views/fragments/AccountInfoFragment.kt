package com.dranero.account.account_info.views.fragments

/**
 * Log tag and bundle key names used within this file.
 */
private const val TAG = "AccountInfoFragment"
private const val ACCOUNT_INFO_BUNDLE = "accountInfoBundle"
