/*
 * Shows the customer support screen as two tabs in a ViewPager. Position 0 is cast to a
 * ContainerTicketFragment for new tickets, and position 1 is cast to a HistoryFragment. onCreate
 * inflates the binding, installs the toolbar, wires the pager adapter and sets the title, in that
 * order. When EventBus delivers a TicketSentEvent on the main thread, the activity sets its
 * result, switches to the history tab, refreshes history and resets the ticket container. Toolbar
 * navigation first notifies a ToolbarNavigationHandle, if a fragment has registered one through
 * setFragmentHandleToolbar, and then finishes.
 */
package com.dranero.android.crs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager
import com.dranero.android.crs.api.ZendeskGetAuthenticationCallback
import com.dranero.android.crs.databinding.ActivityCustomerSupportBinding
import com.dranero.android.crs.databinding.ToolbarHeaderBinding
import com.dranero.android.crs.fragments.main.history.HistoryFragment
import com.dranero.android.crs.model.TicketSentEvent
import com.dranero.android.crs.tabs.TabPagerAdapter
import com.dranero.android.crs.ui.color.ColorUtils
import com.dranero.android.crs.util.getViewPagerFragmentTag
import com.dranero.android.crs.view.br.ContainerTicketFragment
import com.dranero.android.crs.view.br.NewTicketSharedViewModel
import com.dranero.android.crs.view.br.ToolbarNavigationHandle
import com.dranero.android.crs.view.customview.InformationView
import com.dranero.android.tapwiser.myAccount.ticketform.model.TicketFormResultData
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CustomerSupportActivity : BaseCustomerSupportActivity(), ZendeskGetAuthenticationCallback {

    private lateinit var binding: ActivityCustomerSupportBinding

    /**
     * This lazy property and the two below it read binding, so they must not be touched before
     * onCreate assigns it.
     */
    private val toolbar: ToolbarHeaderBinding by lazy {
        binding.includeToolbar
    }

    private val toolbarTitle: TextView by lazy {
        binding.includeToolbar.toolbarHeaderTitle
    }

    private val tabs: TabLayout by lazy {
        binding.tabs
    }

    private val newTicketSharedViewModel: NewTicketSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<NewTicketSharedViewModel>()
    }

    /**
     * Assigned in prepareFragments during onCreate; reading it earlier throws.
     */
    internal lateinit var sectionsPagerAdapter: TabPagerAdapter
    lateinit var viewPager: ViewPager

    /**
     * Set only when a fragment calls setFragmentHandleToolbar, so it may still be uninitialized
     * when the user navigates.
     */
    private lateinit var toolbarNavigationHandle: ToolbarNavigationHandle

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setNavigationBarColor(this)

        // The binding has to be assigned before setSupportActionBar, because the toolbar lazy
        // property reads it.
        binding = ActivityCustomerSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before prepareToolbar. Without it supportActionBar is null and the title
        // would not be set.
        setSupportActionBar(toolbar.root)
        toolbar.root.setNavigationOnClickListener {
            destroyFragmentStack()
        }

        prepareFragments()
        prepareToolbar()
    }

    private fun destroyFragmentStack() {
        // Skips the callback when no fragment has registered a handle; the activity finishes in
        // either case.
        if (::toolbarNavigationHandle.isInitialized) {
            toolbarNavigationHandle.onNavigationBackPressed()
        }
        finish()
    }

    private fun notifyHistory() {
        // Requires the fragment at pager position 1 to be a HistoryFragment with a created view.
        // The cast here, and the !! below, throw otherwise.
        val historyFragment: HistoryFragment =
                supportFragmentManager.findFragmentByTag(
                        getViewPagerFragmentTag(R.id.view_pager, 1)
                ) as HistoryFragment

       // The flag is a Boolean?, so both null and false take the non-BFF branch.
       if ( getBffHistoryFlag() == true){
            historyFragment.refreshHistoryFromBFF()
       } else {
           historyFragment.refreshHistory()
           historyFragment.isRefreshing(true)
       }

        // The error card is hidden after the refresh has started.
        val historyFetchErrorCard = historyFragment.view!!
                .findViewById<CardView>(R.id.history_fetch_error_card)
        historyFetchErrorCard.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onTicketSentSuccessfully(ticketSentEvent: TicketSentEvent?) {
        // The safe call skips the close timer when the layout has no successView.
        val informationContainer = findViewById<InformationView>(R.id.successView)
        informationContainer?.setTimeToCloseView()
        // My Account (which opened this screen for a result) shows the new ticket's id.
        setResult(
            RESULT_OK,
            Intent().putExtra("new_ticket_request_form_result_data", TicketFormResultData(ticketSentEvent?.ticketId))
        )
        // Index 1 is the history tab, the same position notifyHistory looks up.
        tabs.selectTab(tabs.getTabAt(1))
        notifyHistory()
        // Reset runs last, after history has been refreshed.
        resetFragmentsContainer()
    }

    private fun prepareFragments() {
        sectionsPagerAdapter = TabPagerAdapter(this, supportFragmentManager)
        viewPager = findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        // This local variable shadows the lazy tabs property.
        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)
    }

    private fun prepareToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The default title is hidden and the custom TextView carries it instead; both are skipped
        // when there is no action bar.
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            toolbarTitle.setText(R.string.toolbar_header_title)
        }
    }

    private fun resetFragmentsContainer() {
        // A missing or differently typed fragment at position 0 makes the cast throw. The error is
        // logged here instead of crashing the ticket-sent handler.
        try {
            val fragment =
                    supportFragmentManager.findFragmentByTag(
                            getViewPagerFragmentTag(R.id.view_pager, 0)
                    ) as ContainerTicketFragment
            fragment.resetFragments()
        } catch (e: Exception) {
            timber.log.Timber.e(e, "resetFragmentsContainer: Use on DR")
        }
    }

    fun setFragmentHandleToolbar(handleToolbarNavigationHandle: ToolbarNavigationHandle) {
        toolbarNavigationHandle = handleToolbarNavigationHandle
    }
}
