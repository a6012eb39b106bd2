/*
 * Shows the support tab's contact lines and open-request count through a Koin view model.
 * newInstance stores three strings as arguments. onViewCreated binds the view model's LiveData to
 * text views, pushes the arguments through its update methods, and wires two buttons that start
 * one activity with different codes. onResume asks the view model to refresh, and a successful
 * result updates the count and tells a listener about new comments.
 */
package com.dranero.android.crs.section.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranero.android.crs.R
import com.dranero.android.crs.customersupport.CustomerSupportSectionListener
import com.dranero.android.crs.dynamic_forms.utils.Resource
import com.dranero.android.crs.section.viewmodels.CustomerSupportSectionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The support tab of My Account: how to reach customer service (work time, phone, WhatsApp),
 * buttons to create a request or see the history, and how many requests are open. The values
 * passed in are shown until the remote account-info configuration gives others.
 */
class CustomerSupportSectionFragment : Fragment() {

    /**
     * Koin's viewModel() scopes it to this fragment, so it outlives a configuration change of the
     * view.
     */
    private val viewModel: CustomerSupportSectionViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_support_section, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Each observer feeds one text view and lasts only as long as the view lifecycle.
        viewModel.headerTitle.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.support_section_work_time).text = it }
        viewModel.subtitle.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.support_section_phone).text = it }
        viewModel.secondaryText.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.support_section_whatsapp).text = it }
        // If any update throws, the catch writes the raw arguments into all three values and
        // overwrites anything an earlier update already set.
        try {
            // orEmpty passes an empty string for a missing argument; the catch below passes null
            // instead.
            viewModel.updateHeaderTitle(args.getString(WORK_DAYS).orEmpty())
            viewModel.updateSubtitle(args.getString(SUPPORT_PHONE).orEmpty())
            viewModel.updateSecondaryText(args.getString(WHATSAPP_PHONE).orEmpty())
        } catch (e: Exception) {
            // No remote account-info configuration: the values the host passed in are shown.
            viewModel.headerTitle.value = args.getString(WORK_DAYS)
            viewModel.subtitle.value = args.getString(SUPPORT_PHONE)
            viewModel.secondaryText.value = args.getString(WHATSAPP_PHONE)
        }
        view.findViewById<View>(R.id.support_section_create_request).setOnClickListener {
            // Both buttons start the same activity and differ only in the code: 1 for the
            // create-request button and 2 for the history button.
            startActivity(CustomerSupportSectionActivity.createIntent(requireContext(), 1))
        }
        view.findViewById<View>(R.id.support_section_history).setOnClickListener {
            startActivity(CustomerSupportSectionActivity.createIntent(requireContext(), 2))
        }
        // Loading and error results leave the count and the listener as they are; only a success
        // that carries data updates them.
        viewModel.hasRequestsOrComments.observe(viewLifecycleOwner) { resource ->
            if (resource.status != Resource.Status.SUCCESS) return@observe
            val section = resource.data ?: return@observe
            // The listener is looked up on the parent fragment first, then on the activity; if
            // neither one implements it, the count still shows and nobody is notified.
            view.findViewById<TextView>(R.id.support_section_open_requests).text =
                getString(R.string.support_section_open_requests, section.openRequests)
            (parentFragment as? CustomerSupportSectionListener ?: activity as? CustomerSupportSectionListener)
                ?.customerSupportSectionNotifyTab(section.hasNewComments)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the tab comes to the front, so the count follows requests made in the
        // activity started above.
        viewModel.refresh()
    }

    companion object {
        private const val SUPPORT_PHONE = "support_phone"
        private const val WORK_DAYS = "work_days"
        private const val WHATSAPP_PHONE = "whatsapp_phone"

        /**
         * Stores the strings under the private keys that onViewCreated reads back.
         */
        fun newInstance(supportPhone: String, workDays: String, whatsAppPhone: String) =
            CustomerSupportSectionFragment().apply {
                arguments = Bundle().apply {
                    putString(SUPPORT_PHONE, supportPhone)
                    putString(WORK_DAYS, workDays)
                    putString(WHATSAPP_PHONE, whatsAppPhone)
                }
            }
    }
}
