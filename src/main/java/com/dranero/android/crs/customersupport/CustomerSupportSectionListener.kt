/*
 * Callback that tells a host whether the customer support section tab is visible.
 */
package com.dranero.android.crs.customersupport

interface CustomerSupportSectionListener {
    fun customerSupportSectionNotifyTab(isVisible: Boolean)
}
