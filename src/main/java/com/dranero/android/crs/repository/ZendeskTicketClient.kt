/*
 * Sends support requests through a Retrofit service: it creates tickets in two request shapes,
 * creates or updates a user, and pages through a user's requests. Each public method builds a
 * request body, adds the header from getAuthorizationHeader and enqueues the call asynchronously.
 * A nested Callback then turns transport failure, an HTTP error or success into calls on the
 * caller's listener. When the service is null, as with the no-arg constructor, nothing is sent, so
 * the only listener call left is the missing-user error in the two create methods.
 */
package com.dranero.android.crs.repository

import android.annotation.SuppressLint
import com.dranero.android.crs.api.ZendeskApiCreateOrUpdateUser
import com.dranero.android.crs.api.ZendeskApiCreateTicketRequest
import com.dranero.android.crs.api.ZendeskApiCreateTicketRequestBR
import com.dranero.android.crs.api.ZendeskCreateRequestCallbackBR
import com.dranero.android.crs.api.ZendeskCreateRequestCallbackDR
import com.dranero.android.crs.api.ZendeskCreateTicket
import com.dranero.android.crs.api.ZendeskCreateTicketBR
import com.dranero.android.crs.api.ZendeskGetAuthenticationCallback
import com.dranero.android.crs.api.ZendeskGetRequestCallback
import com.dranero.android.crs.api.ZendeskService
import com.dranero.android.crs.api.ZendeskTicketComment
import com.dranero.android.crs.model.RequestDraft
import com.dranero.android.crs.model.RequestResponse
import com.dranero.android.crs.model.AddressResponse
import com.dranero.android.crs.model.TicketHistory
import com.dranero.android.crs.model.UserAccount
import com.dranero.android.crs.model.UserResponse
import com.dranero.android.crs.util.getAuthorizationHeader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class ZendeskTicketClient(private val service: ZendeskService?) {
    /**
     * With no service, every request method skips the network entirely.
     */
    constructor() : this(null)

    open fun createRequest(user: UserAccount?, request: RequestDraft, dr: ZendeskCreateRequestCallbackDR?) {
        if (user != null) {
            // The ticket's author is the user's id, and the subject and description come straight
            // from the draft.
            val ticket = ZendeskCreateTicket(user.id, request.subject, ZendeskTicketComment(request.description))
            val call = service?.postRequest(ZendeskApiCreateTicketRequest(ticket), getAuthorizationHeader())

            call?.enqueue(ZendeskCreateTicketCallback(dr))
        } else {
            dr?.onError("no user logged")
        }
    }

    @SuppressLint("LogNotTimber")
    open fun createRequestBR(user: UserAccount?, request: ZendeskCreateTicketBR, br: ZendeskCreateRequestCallbackBR?) {
        if (user != null) {

            // Unlike createRequest, the BR request is sent as given, and the user is used only for
            // the null check.
            val call = service?.postRequestBR(ZendeskApiCreateTicketRequestBR(request), getAuthorizationHeader())
            // The callback keeps the original request so the created ticket can be attached to it
            // on success.
            call?.enqueue(ZendeskCreateTicketBRCallback(br, request))
        } else {
            br?.onError("no user logged")
        }
    }

    /**
     * No user guard here, unlike the create methods: a null user is passed into the request body
     * as is.
     */
    open fun authenticateUser(user: UserAccount?, callback: ZendeskGetAuthenticationCallback?) {
        val call = service?.createOrUpdateUser(
            ZendeskApiCreateOrUpdateUser(user), getAuthorizationHeader()
        )
        call?.enqueue(ZendeskUserAuthCallback(callback))
    }

    open fun getRequests(user: UserAccount?, callback: ZendeskGetRequestCallback?, page: Long?) {
        // Pages hold 20 items, sorted by updated_at, newest first, and a null page is passed
        // through unchanged.
        val call = service?.getRequestsByID(user?.id, page, 20L, "desc", "updated_at", getAuthorizationHeader())

        call?.enqueue(ZendeskRequestsCallback(callback))
    }

    /**
     * Transport failures become "Error <message>", and non-2xx responses report the HTTP status
     * message; on success the body, which may be null, goes to onSuccess.
     */
    class ZendeskCreateTicketCallback(private val dr: ZendeskCreateRequestCallbackDR?) : Callback<RequestResponse> {
        override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
            dr?.onError("Error ${t.message}")
        }

        override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
            if (response.isSuccessful) {
                dr?.onSuccess(response.message(), response.body())
            } else {
                dr?.onError(response.message())
            }
        }
    }

    class ZendeskCreateTicketBRCallback(private val br: ZendeskCreateRequestCallbackBR?, private val request: ZendeskCreateTicketBR) : Callback<RequestResponse> {
        override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
            br?.onError("Error ${t.message}")
        }

        override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
            if (response.isSuccessful) {
                // Mutates the caller's request so the listener gets it back with the created
                // ticket filled in, or null if the body has none.
                request.ticket = response.body()?.ticket
                br?.onSuccess(response.message(), request)
            } else {
                // Reports the raw error body text rather than the status message, and this text
                // may be null.
                br?.onError(response.errorBody()?.string())
            }
        }
    }

    class ZendeskUserAuthCallback(private val callback: ZendeskGetAuthenticationCallback?) : Callback<UserResponse> {
        override fun onFailure(call: Call<UserResponse>, t: Throwable) {
            callback?.onError("Auth error")
        }

        override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
            if (response.isSuccessful) {
                // A successful response whose body has no user still counts as an error, and
                // onError is called with no message.
                response.body()?.user?.let {
                    callback?.onUserAuthenticated(it)
                } ?: callback?.onError()
            } else {
                callback?.onError()
            }
        }
    }

    class ZendeskRequestsCallback(private val callback: ZendeskGetRequestCallback?) : Callback<AddressResponse> {
        override fun onFailure(call: Call<AddressResponse>, t: Throwable) {
            callback?.onError(t.message.toString())
        }

        override fun onResponse(call: Call<AddressResponse>, response: Response<AddressResponse>) {
            if (response.isSuccessful) {
                // A missing body or requests list becomes an empty list, so the listener always
                // gets a list.
                val requests = (response.body()?.requests ?: arrayListOf()) as MutableList<TicketHistory>
                // A missing count is reported as 0.
                val totalRequestCount = response.body()?.count ?: 0
                // More pages exist only when the response carries a non-null next_page, whatever
                // the count says.
                val hasNextPage = response.body()?.next_page != null
                callback?.onResponse(requests, hasNextPage, totalRequestCount)
            } else {
                // Non-2xx errors report only the numeric status code, for example "404".
                callback?.onError(response.code().toString())
            }
        }
    }
}
