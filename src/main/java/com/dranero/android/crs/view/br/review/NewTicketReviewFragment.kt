/*
 * Shows the final review screen for a new ticket and sends it. The category in the shared view
 * model decides which category-specific review fragment fills the child container. The submit
 * button builds the ticket from the shared state and passes this fragment as the create-request
 * callback. onSuccess or onError then clears the loading flag, reports the outcome, and either
 * hands off to the activity or shows the error banner. setEvents runs from onViewCreated because
 * it needs viewLifecycleOwner and requireView.
 */
package com.dranero.android.crs.view.br.review

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dranero.android.crs.BaseCustomerSupportActivity
import com.dranero.android.crs.LayoutRes
import com.dranero.android.crs.ViewIds
import com.dranero.android.crs.TicketFormBuilder
import com.dranero.android.crs.analytics2.SegmentTracker2
import com.dranero.android.crs.api.ZendeskCreateRequestCallbackBR
import com.dranero.android.crs.api.ZendeskCreateTicketBR
import com.dranero.android.crs.model.CategoryType
import com.dranero.android.crs.newticketreview.NewTicketErrorViewModel
import com.dranero.android.crs.util.setSafeOnClickListener
import com.dranero.android.crs.view.br.BaseTicketFragment
import com.dranero.android.crs.view.customview.InformationView
import com.dranero.android.sdk.log.SDKLogs
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewTicketReviewFragment : BaseTicketFragment(), ZendeskCreateRequestCallbackBR {

    companion object {
        fun create() = NewTicketReviewFragment()
    }

    /**
     * Koin-provided view model used here only to report the ticket outcome, with an error message
     * on failure and without one on success.
     */
    private val newTicketReviewViewModel: NewTicketErrorViewModel by viewModel()

    /**
     * Assigned in onCreate by casting the host activity, so hosting this fragment in any other
     * activity type throws there. It supplies the logged user, the success handoff and finish on
     * failure.
     */
    private lateinit var customerActivity: BaseCustomerSupportActivity

    /**
     * Stateless listener that hides whatever view it is attached to, so one shared instance serves
     * every caller.
     */
    private class HideOnClickListener : View.OnClickListener {
        companion object {
            val instance = HideOnClickListener()
        }

        override fun onClick(v: View) {
            v.visibility = View.GONE
        }
    }

    /**
     * replace removes the previously shown review child, so a category change leaves only one
     * child in the container. The transaction uses childFragmentManager, so the child lives and
     * dies with this fragment.
     */
    private fun setContainerFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(ViewIds.check_page_information_container, fragment)
        transaction.commit()
    }

    private fun setEvents() {
        // Only the three maintenance categories gate submit on address validation. For other
        // categories the button keeps whatever enabled state the layout gives it.
        if (sharedViewModel.getCategory().value == CategoryType.REFRIGERATOR_MAINTENANCE ||
            sharedViewModel.getCategory().value == CategoryType.BEER_COOLER_MAINTENANCE ||
            sharedViewModel.getCategory().value == CategoryType.POST_MIX_MAINTENANCE
        ) {
            sharedViewModel.getAddressValidReady().observe(
                viewLifecycleOwner,
                object : Observer<Boolean> {
                    override fun onChanged(value: Boolean?) {
                        requireView().findViewById<Button?>(ViewIds.reviewSubmitButton)?.let {
                            // Enabled only when address-ready is true and address-confirmed is
                            // true, with a null confirmed value counting as false. For example,
                            // ready true with confirmed null disables the button. This is
                            // re-evaluated only when the ready value changes.
                            it.isEnabled = (value == true && (sharedViewModel.getAddressConfirmed().value
                                ?: false))
                        }
                    }
                }
            )
        }

        // Shows the loading overlay while loading is true and hides it otherwise.
        sharedViewModel.loading.observe(viewLifecycleOwner, Observer {
            val loadingFrame = requireView().findViewById<FrameLayout>(ViewIds.loading_frame)
            loadingFrame.visibility = if (it) View.VISIBLE else View.GONE
        })

        // Tapping the error banner hides it until the next error shows it again.
        requireView().findViewById<InformationView>(ViewIds.reviewTicketError)
            .setOnClickListener(HideOnClickListener.instance)

        requireView().findViewById<Button?>(ViewIds.reviewSubmitButton)?.let {
            it.setSafeOnClickListener {
                // Prevents a second submit while a request is in flight. loading stays true until
                // onSuccess or onError resets it.
                if (sharedViewModel.loading.value != true) {
                    sharedViewModel.setLoading(true)
                    val user = customerActivity.ticketUserLogged.value
                    sharedViewModel.createRequest(
                        user,
                        TicketFormBuilder.createTicket(
                            customerActivity.ticketUserLogged.value,
                            requireContext(),
                            sharedViewModel
                        ),
                        this
                    )
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast happens in onCreate, before any view exists, so setEvents and the callbacks can
        // rely on it being set.
        customerActivity = activity as BaseCustomerSupportActivity

        // Back resets the category selection to (false, NONE) and pops this screen. postValue
        // delivers the reset on a later main-thread pass, after popBackStack has been requested.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                sharedViewModel.categorySelection.postValue(Pair(false, CategoryType.NONE))
                activity?.supportFragmentManager?.popBackStack()
            }
        }
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is at least started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.fragment_check_page_information, container, false)
    }

    /**
     * Any exception, such as requireView failing once the view is gone, is logged and ends the
     * activity. A null message skips the report but still triggers the banner call.
     */
    override fun onError(errorMessage: String?) {
        try {
            sharedViewModel.setLoading(false)
            errorMessage?.let {
                newTicketReviewViewModel.reportError(sharedViewModel, errorMessage)
            }
            requireView().findViewById<InformationView>(ViewIds.reviewTicketError).setTimeToCloseView()
        } catch (e: Exception) {
            SDKLogs.e("NewTicketReviewFragment", e.message, e)
            customerActivity.finish()
        }
    }

    /**
     * Order matters: loading is cleared first, then the success report and tracking run, and only
     * then does control pass to the activity.
     */
    override fun onSuccess(status: String?, br: ZendeskCreateTicketBR?) {
        try {
            sharedViewModel.setLoading(false)
            // The ticket event (its success variant, with no error) goes out once the ticket is
            // created, so a failed request is not counted as sent.
            newTicketReviewViewModel.reportError(sharedViewModel)
            SegmentTracker2.trackBrTicketSubmitted(
                sharedViewModel,
                requireContext(),
                br
            )
            customerActivity.onTicketSentSuccessfully(null)
        } catch (e: Exception) {
            SDKLogs.e("NewTicketReviewFragment", e.message, e)
            customerActivity.finish()
        }
    }

    @SuppressLint("LogNotTimber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every category change swaps the child review fragment. Categories not listed leave the
        // container as it is.
        sharedViewModel.getCategory().observe(viewLifecycleOwner, object : Observer<CategoryType> {
            override fun onChanged(categoryType: CategoryType?) {
                when (categoryType) {
                    CategoryType.PREVENTIVE_ASSEPSIS_BEER_COOLER,
                    CategoryType.PREVENTIVE_ASSEPSIS_POST_MIX -> {
                        setContainerFragment(PreventiveAssepsisReviewFragment.create())
                    }
                    CategoryType.CHANGE_PAYMENT_TERM_METHOD -> {
                        setContainerFragment(ChangePaymentTermMethodReviewFragment.create())
                    }
                    CategoryType.REFRIGERATOR_MAINTENANCE,
                    CategoryType.POST_MIX_MAINTENANCE,
                    CategoryType.BEER_COOLER_MAINTENANCE -> {
                        setContainerFragment(MaintenanceReviewFragment.create())
                    }
                    CategoryType.CREDIT_LIMIT_CHANGE -> {
                        setContainerFragment(CreditLimitChangeReviewFragment.create())
                    }
                    CategoryType.PRODUCT_EXCHANGE -> {
                        setContainerFragment(ProductExchangeReviewFragment.create())
                    }
                    CategoryType.SALES_TEAM_DIDNT_SHOW_UP -> {
                        setContainerFragment(SalesTeamDidntShowUpReviewFragment.create())
                    }
                    CategoryType.PROBLEMS_WITH_NOVO_PARCEIRO_AMBEV -> {
                        setContainerFragment(ProblemsWithSiteReviewFragment.create())
                    }
                    else -> Unit
                }
            }
        })
        // Runs after the category observer is registered, so both react within the same view
        // lifecycle.
        setEvents()
    }
}
