/*
 * DynamicFormsViewModel supplies the answers, the address field and the address, and
 * TicketSubmissionViewModel runs the uploads and the ticket post. tokens holds the upload tokens
 * in attachment order. uploadNextOrSubmit and the fileResult observer take turns until every
 * attachment has a token, and then the ticket request is built from the tokens, field and address.
 * Either error path runs through failed. The address confirmation is kept valid by
 * validateAddressAndPrepareError and openAddressDialog, the dialog that lets the user correct each
 * part.
 */
package com.dranero.android.crs.dynamic_forms.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dranero.android.crs.R
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.dynamic_forms.extensions.toSubmitFile
import com.dranero.android.crs.dynamic_forms.model.Field
import com.dranero.android.crs.dynamic_forms.ui.views.components.ReviewCustomAddressField
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.dynamicforms.viewmodel.DynamicFormsViewModel
import com.dranero.android.crs.dynamicforms.viewmodel.TicketSubmissionViewModel
import com.dranero.android.crs.model.Address2
import com.dranero.android.crs.model.TicketSentEvent
import com.dranero.android.crs.util.showErrorMessage
import com.dranero.android.crs.util.validateForm
import com.google.gson.JsonParser
import org.greenrobot.eventbus.EventBus

/**
 * The review step of a dynamic-forms ticket: the chosen sub-category, each answered field, the
 * address to confirm when the form has one, and the submit button. Attachments are uploaded first,
 * one at a time (each returns a token), then the ticket; a sent ticket is announced on the
 * EventBus, which moves the screen to history.
 */
class DynamicReviewScreenFragment : Fragment() {

    val sharedViewModel: DynamicFormsViewModel by lazy(DynamicReviewScreenSharedViewModel(this, null, null))
    val viewModel: TicketSubmissionViewModel by lazy(DynamicReviewScreenTicketSubmissionViewModel(this, null, null))

    /** The address to confirm, when the form has an address field. */
    var currentView: ReviewCustomAddressField? = null
    /**
     * The last address dialog that was shown.
     */
    var alertDialog: AlertDialog? = null
    /** The column holding the fields this screen validates (the address confirmation). */
    var customFields: LinearLayout? = null
    /**
     * Upload tokens in attachment order; its size is also the index of the next file to upload.
     */
    private val tokens = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dynamic_review_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows nothing when no sub-category is selected.
        view.findViewById<TextView>(ViewIds.dynamic_review_chosen_subcategory).text = sharedViewModel.getSelectedSubCategory()?.label
        val answers = view.findViewById<LinearLayout>(ViewIds.dynamic_review_container)
        // Fields with no value are left out, and each remaining one supplies its own review view.
        sharedViewModel.customFields.value.orEmpty().filter { DynamicReviewScreenHasValueFilter.hasValue(it) }.forEach {
            answers.addView(it.getReviewInfo())
        }
        // Popping the parent's back stack empties it, and the new-ticket screen's listener then
        // shows the form again.
        view.findViewById<View>(ViewIds.edit_review_fields).setOnClickListener { parentFragmentManager.popBackStack() }

        customFields = view.findViewById(ViewIds.dynamic_address_container)
        // The address block is built only when the form had an address field; otherwise the
        // container stays empty.
        sharedViewModel.selectedField.value?.let { field ->
            val addressView = ReviewCustomAddressField(requireContext(), this)
            currentView = addressView
            customFields?.addView(addressView)
            addressView.findViewById<CheckBox>(ViewIds.review_confirm_address)
                .setOnCheckedChangeListener(ConfirmAddressCheckedListener(field, this, view))
            val addressObserver = AddressObserver(field, this, view)
            // Null emissions are skipped, so the observer only ever sees a real address.
            sharedViewModel.selectedAddress.observe(viewLifecycleOwner) { address -> address?.let(addressObserver::onChanged) }
        }
        sharedViewModel.submitEnabled.observe(viewLifecycleOwner, ContinueButtonObserver(view))
        // Validates once at start, so the button state reflects the address block before any
        // change is made.
        validateForm(customFields, sharedViewModel)

        viewModel.loading.observe(viewLifecycleOwner) {
            view.findViewById<View>(ViewIds.loading_review_new_ticket).visibility = if (it) View.VISIBLE else View.GONE
        }
        // On success, the token is kept when present and the next step runs; an ERROR emission
        // ends the submission through failed.
        viewModel.fileResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    result.data?.token?.let { tokens.add(it) }
                    uploadNextOrSubmit()
                }
                Resource.Status.ERROR -> failed(result.message)
                else -> Unit
            }
        }
        // On success, the id is read from the body's "id" field. For example, {"id":123} gives
        // "123", while a missing, empty or non-object body gives null. The event is posted either
        // way.
        viewModel.ticketResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.loading.value = false
                    // The ticket is counted as sent only once the service has taken it.
                    viewModel.reportError(sharedViewModel)
                    val id = result.data?.string()?.let { body ->
                        runCatching { JsonParser.parseString(body).asJsonObject.get("id")?.asString }.getOrNull()
                    }
                    EventBus.getDefault().post(TicketSentEvent(id))
                }
                Resource.Status.ERROR -> failed(result.message)
                else -> Unit
            }
        }
        // While loading, repeated taps are ignored. Clearing the tokens makes every submission
        // upload all attachments again, starting from the first.
        view.findViewById<Button>(ViewIds.review_address_continue_button).setOnClickListener {
            if (viewModel.loading.value == true) return@setOnClickListener
            viewModel.loading.value = true
            tokens.clear()
            uploadNextOrSubmit()
        }
    }

    /** Uploads the next attachment still without a token, or sends the ticket once all have one. */
    private fun uploadNextOrSubmit() {
        // For example, with three files and one token, files[1] is uploaded next; with three
        // tokens, the ticket is sent. Each upload's result returns through fileResult, which calls
        // this method again.
        val files = sharedViewModel.attachments.value.orEmpty()
        if (tokens.size < files.size) {
            viewModel.fileSubmissionLive.value = files[tokens.size].toSubmitFile()
        } else {
            viewModel.ticketSubmissionLive.value =
                sharedViewModel.buildTicketRequest(tokens.toList(), sharedViewModel.selectedField.value, sharedViewModel.selectedAddress.value)
        }
    }

    /**
     * The service's message goes to reportError, or the standard text when there is none; the user
     * always sees the standard text.
     */
    private fun failed(message: String?) {
        viewModel.loading.value = false
        viewModel.reportError(sharedViewModel, message ?: getString(R.string.dynamic_submit_error_message))
        showErrorMessage(false, requireContext(), view, getString(R.string.dynamic_submit_error_message),
            getString(R.string.dynamic_submit_error_button))
    }

    /**
     * Checking the box confirms the address only when each part the form asks for is filled;
     * otherwise the box is unchecked again and the error asks the user to update the address.
     */
    fun validateAddressAndPrepareError(required: Boolean, checked: Boolean, checkBox: CheckBox?) {
        // The address is complete when every child part has a non-blank value under its
        // agentDescription key; a field with no parts counts as complete. For example, with zip
        // and city required and city blank, it is incomplete.
        val field = sharedViewModel.selectedField.value
        val address = sharedViewModel.selectedAddress.value
        val complete = field?.referencia.orEmpty().all { !address?.getValue(it.agentDescription).isNullOrBlank() }
        if (checked && !complete) {
            checkBox?.isChecked = false
            // After the box is unchecked, an optional address still counts as confirmed, while a
            // required one does not.
            viewModel.confirmAddress.value = !required
            showErrorMessage(true, requireContext(), view, getString(R.string.review_adress_error_message),
                getString(R.string.review_adress_error_button))
        } else {
            viewModel.confirmAddress.value = checked
        }
    }

    /** A dialog to correct the address part by part; saving it replaces the selected address. */
    fun openAddressDialog(anchor: View, field: Field, address: Address2?, addressView: ReviewCustomAddressField?) {
        // One EditText per part, in the same order as parts, so inputs[i] belongs to parts[i];
        // each is prefilled from the current address.
        val parts = field.referencia.orEmpty()
        val column = LinearLayout(anchor.context).apply { orientation = LinearLayout.VERTICAL }
        val inputs = parts.map { part ->
            EditText(anchor.context).apply {
                hint = part.title
                setText(address?.getValue(part.agentDescription))
                column.addView(this)
            }
        }
        alertDialog = AlertDialog.Builder(anchor.context)
            .setTitle(R.string.edit_address_title)
            .setView(column)
            .setPositiveButton(R.string.save_edition_address_button) { _, _ ->
                val edited = (address ?: Address2()).copy()
                parts.forEachIndexed { i, part -> edited.setValue(part.agentDescription, inputs[i].text.toString()) }
                // Assigning the address runs the address observer, so the review shows the
                // corrected values.
                sharedViewModel.selectedAddress.value = edited
                // Unchecking makes the user confirm the edited address again.
                addressView?.findViewById<CheckBox>(ViewIds.review_confirm_address)?.isChecked = false
            }
            .show()
    }

    /**
     * Maps a part's key to its Address2 property. A key matching none of them is ignored unless it
     * starts with the whole-address type, in which case it sets addressComplete.
     */
    private fun Address2.setValue(key: String, value: String) {
        when (key) {
            ReviewCustomAddressField.Companion.AddressTypes.ADDRESS_ZIP_CODE.type -> zipCode = value
            ReviewCustomAddressField.Companion.AddressTypes.ADDRESS_STATE.type -> state = value
            ReviewCustomAddressField.Companion.AddressTypes.ADDRESS_CITY.type -> city = value
            ReviewCustomAddressField.Companion.AddressTypes.ADDRESS_STREET.type -> street = value
            ReviewCustomAddressField.Companion.AddressTypes.ADDRESS_NUMBER.type -> number = value
            ReviewCustomAddressField.Companion.AddressTypes.ADDRESS_NEIGHBOR.type -> neighborhood = value
            ReviewCustomAddressField.Companion.AddressTypes.ADDRESS_COMPLEMENT.type -> complement = value
            else -> if (key.startsWith(ReviewCustomAddressField.Companion.AddressTypes.ADDRESS_COMPLETE.type)) addressComplete = value
        }
    }

    companion object {
        fun newInstance() = DynamicReviewScreenFragment()
    }
}
