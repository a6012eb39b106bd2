/*
 * The dropdown sets the selected category, and the description watcher and the sending state both
 * re-check whether send is enabled. Send starts the view model's call and marks the screen as
 * awaiting an answer. That mark is kept in the saved state, so a reply that lands after the view
 * is recreated is still handled once, and a reply the LiveData hands again to a new observer is
 * ignored.
 */
package com.dranero.android.crs.fragments.main.create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dranero.android.crs.BaseCustomerSupportActivity
import com.dranero.android.crs.R
import com.dranero.android.crs.model.Category
import com.dranero.android.crs.model.TicketSentEvent
import com.dranero.android.crs.view.customview.DropdownView
import com.dranero.android.crs.view.customview.PageSelectedCallback
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The create-request tab where neither dynamic forms nor the Brazilian form apply: pick a
 * category, describe the problem, send. A sent request is announced on the EventBus, which moves
 * the screen to the history tab.
 */
class CreateRequestFragment : Fragment(), PageSelectedCallback {

    private val viewModel: CreateRequestViewModel by viewModel()
    private var selected: Category? = null
    /**
     * True only between a tap on send and its success or error; it lets the ticketSent observer
     * handle each reply at most once.
     */
    private var awaitingResponse = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        awaitingResponse = savedInstanceState?.getBoolean(KEY_AWAITING_RESPONSE) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AWAITING_RESPONSE, awaitingResponse)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_request, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dropdown = view.findViewById<DropdownView>(R.id.dropdown_menu)
        val description = view.findViewById<EditText>(R.id.edit_text_request_description)
        val send = view.findViewById<Button>(R.id.create_request_send)
        // The dropdown shows the category names in the provider's order, so a position from
        // onPageSelected indexes the same list.
        dropdown.setItemsList(viewModel.getCategories().map { it.categoryName })
        dropdown.setItemCallback(this)
        description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateSend()
        })
        send.setOnClickListener {
            selected?.let {
                val user = (requireActivity() as BaseCustomerSupportActivity).ticketUserLogged.value
                // Set before the call, so the reply, even an immediate one, finds the screen
                // awaiting it.
                awaitingResponse = true
                viewModel.createRequest(user, it, description.text.toString().trim())
            }
        }
        // Send stays disabled while a request is in flight, and is re-checked when it ends.
        viewModel.isSending.observe(viewLifecycleOwner) { updateSend() }
        viewModel.ticketSent.observe(viewLifecycleOwner) { response ->
            if (response == null || !awaitingResponse) return@observe
            awaitingResponse = false
            description.text.clear()
            // A response with no ticket id posts an event with a null id.
            EventBus.getDefault().post(TicketSentEvent(response.ticket?.id?.toString()))
        }
        // The view model clears the error to null at each new request, so only a failure of a
        // request shows the toast.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                awaitingResponse = false
                Toast.makeText(requireContext(), R.string.create_request_failed, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onPageSelected(position: Int, item: String) {
        // An empty item or a position outside the category list clears the selection, which
        // disables send.
        selected = viewModel.getCategories().getOrNull(position)?.takeIf { item.isNotEmpty() }
        view?.findViewById<TextView>(R.id.create_request_sublabel)?.text = selected?.subLabel
        view?.findViewById<EditText>(R.id.edit_text_request_description)?.hint = selected?.placeholder
        updateSend()
    }

    private fun updateSend() {
        // Returns without effect when the fragment has no view yet or any more.
        val root = view ?: return
        // Enabled only with a category, no request in flight and a description that is not blank,
        // so "   " keeps send disabled.
        root.findViewById<Button>(R.id.create_request_send).isEnabled = selected != null &&
            viewModel.isSending.value != true &&
            root.findViewById<EditText>(R.id.edit_text_request_description).text.isNotBlank()
    }

    companion object {
        private const val KEY_AWAITING_RESPONSE = "awaiting_response"

        fun newInstance() = CreateRequestFragment()
    }
}
