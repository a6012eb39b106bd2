/*
 * Declares the callbacks through which the ticket service's calls report results: user
 * authentication, ticket creation in two shapes, and a paged list of request history. Each
 * interface pairs a success method with onError. The BR variant accepts null for every argument,
 * while the DR variant's status and error are non-null.
 */
package com.dranero.android.crs.api

import com.dranero.android.crs.model.RequestResponse
import com.dranero.android.crs.model.TicketHistory
import com.dranero.android.crs.model.UserAccount

interface ZendeskGetAuthenticationCallback {
    fun onUserAuthenticated(user: UserAccount)
    /**
     * cause defaults to null, so callers can report a failure without a message.
     */
    fun onError(cause: String? = null)
}

interface ZendeskCreateRequestCallbackBR {
    fun onSuccess(status: String?, br: ZendeskCreateTicketBR?)
    fun onError(error: String?)
}

interface ZendeskCreateRequestCallbackDR {
    fun onSuccess(status: String, response: RequestResponse?)
    fun onError(error: String)
}

interface ZendeskGetRequestCallback {
    /**
     * hasNextPage and count carry the paging state, which the caller needs in order to decide
     * whether to ask for another page.
     */
    fun onResponse(requests: MutableList<TicketHistory>, hasNextPage: Boolean, count: Int)
    fun onError(error: String)
}
