/*
 * Resolves a customer's onboarding link in two chained HTTP calls: getCustomerId looks the
 * customer up by external id, and the first match's id then feeds getCustomerPublicLinks. Each
 * outcome is published once through httpRequestStateEvent as an Event wrapping either the link or
 * a failure status code. Both requests send the token stored by setApiToken, so it must be called
 * first, or the header carries an empty token.
 */
package com.dranero.multiplier.multiplier.repository.http

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranero.multiplier.multiplier.data.model.CustomerPublicLinksResponse
import com.dranero.multiplier.multiplier.data.model.GetCustomerIdResponse
import com.dranero.multiplier.multiplier.utils.Event
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Status reported when a call fails with no HTTP response, as onFailure passes null.
 */
private const val ERROR_CODE = 500

class CustomersRepository(
    private val customersApi: CustomersApi
) {

    sealed class HttpRequestState {
        class HttpRequestFailed(val statusCode: Int) : HttpRequestState()
        class GetCustomerPublicLinksCompleted(val onBoardingLink: String) : HttpRequestState()
    }

    private val _httpRequestStateEvent = MutableLiveData<Event<HttpRequestState>>()

    val httpRequestStateEvent: LiveData<Event<HttpRequestState>>
        get() = _httpRequestStateEvent

    private var apiToken = ""

    fun setApiToken(externalApiToken: String) {
        apiToken = externalApiToken
    }

    fun getCustomerId(externalId: String) {
        customersApi.getCustomerId(getHeaderAuthorization(), externalId).enqueue(object : Callback<GetCustomerIdResponse> {
            override fun onFailure(call: Call<GetCustomerIdResponse>, t: Throwable) {
                setRequestFailureEvent(null)
            }

            override fun onResponse(
                call: Call<GetCustomerIdResponse>,
                response: Response<GetCustomerIdResponse>
            ) {
                // A null body, a null customer list or an empty list all end in a failure event
                // carrying the response code, e.g. 200 when the list is empty.
                getCustomerId(response.body())?.let { customerId ->
                    getCustomerPublicLinks(customerId)
                } ?: run {
                    setRequestFailureEvent(response.code())
                }
            }
        })
    }

    private fun getCustomerId(response: GetCustomerIdResponse?): String? {
        return response?.customers?.let { customers ->
            if (customers.isNotEmpty()) {
                customers.first().id
            } else {
                null
            }
        }
    }

    private fun getCustomerPublicLinks(customerId: String) {
        customersApi.getCustomerPublicLinks(getHeaderAuthorization(), customerId).enqueue(object : Callback<CustomerPublicLinksResponse> {
            override fun onFailure(call: Call<CustomerPublicLinksResponse>, t: Throwable) {
                setRequestFailureEvent(null)
            }

            override fun onResponse(
                call: Call<CustomerPublicLinksResponse>,
                response: Response<CustomerPublicLinksResponse>
            ) {
                // A missing body or onboardingLink becomes a failure with the HTTP status, e.g.
                // 404 when body() is null on an error response.
                if (!setOnboardingLinkEvent(response.body()))
                    setRequestFailureEvent(response.code())
            }
        })
    }

    private fun getHeaderAuthorization() = "Token $apiToken"

    private fun setOnboardingLinkEvent(response : CustomerPublicLinksResponse?): Boolean {
        response?.onboardingLink?.let { onboardingLink ->
            _httpRequestStateEvent.value = Event(HttpRequestState.GetCustomerPublicLinksCompleted(onboardingLink))
            return true
        }
        return false
    }

    private fun setRequestFailureEvent(integer: Int?): Unit {
        // Assigning value is synchronous and must happen on the main thread; callbacks get there
        // through the callbackExecutor set in RetrofitInitializer.
        _httpRequestStateEvent.value = Event(HttpRequestState.HttpRequestFailed(integer ?: ERROR_CODE))
    }

}
