/*
 * Click callbacks for the support link and the support ticket, triggered from AccountInfoFragment.
 */
package com.dranero.account.account_info.views.listeners

interface AccountInfoEventsListener {
    fun onAccountInfoSupportSectionLinkClicked()
    fun onAccountInfoSupportTicketClicked()
}
