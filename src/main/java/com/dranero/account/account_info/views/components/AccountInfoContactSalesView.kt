/*
 * Declares only a private log tag constant for this file.
 */
package com.dranero.account.account_info.views.components

private const val TAG = "AccountInfoContactSalesView"
