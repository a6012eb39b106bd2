/*
 * Tracks one create-request call in three LiveData values: sending turns true before the call and
 * false on either callback, sent gets the response on success, and failure is cleared at the start
 * and set on error. The view model is itself the callback handed to the ticket client.
 */
package com.dranero.android.crs.fragments.main.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.crs.api.ZendeskCreateRequestCallbackDR
import com.dranero.android.crs.model.Category
import com.dranero.android.crs.model.RequestDraft
import com.dranero.android.crs.model.RequestResponse
import com.dranero.android.crs.model.UserAccount
import com.dranero.android.crs.repository.CategoryProvider
import com.dranero.android.crs.repository.ZendeskTicketClient

/** Creates a request in one of the fixed categories, straight at the ticket service. */
class CreateRequestViewModel(
    private val zendeskTicketClient: ZendeskTicketClient,
    private val categoryProvider: CategoryProvider
) : ViewModel(), ZendeskCreateRequestCallbackDR {

    private val sending = MutableLiveData(false)
    private val sent = MutableLiveData<RequestResponse?>()
    private val failure = MutableLiveData<String?>()

    val isSending: LiveData<Boolean> get() = sending
    val ticketSent: LiveData<RequestResponse?> get() = sent
    val error: LiveData<String?> get() = failure

    fun getCategories(): List<Category> = categoryProvider.getCategories()

    /** [user] is the ticket service's user that the screen signed in (its id is the requester). */
    fun createRequest(user: UserAccount?, category: Category, description: String) {
        // Set with setValue, so createRequest is called on the main thread; the callbacks use
        // postValue and so may arrive on any thread.
        sending.value = true
        // Clears an earlier error so the screen does not show it again for this request.
        failure.value = null
        zendeskTicketClient.createRequest(user, RequestDraft(category.categoryName, description), this)
    }

    /**
     * The status string is not used; only the response reaches the screen.
     */
    override fun onSuccess(status: String, response: RequestResponse?) {
        sending.postValue(false)
        sent.postValue(response)
    }

    override fun onError(error: String) {
        sending.postValue(false)
        failure.postValue(error)
    }
}
