/*
 * Hosts one of two customer support screens, chosen by the integer "fragment_key" extra: 1 adds
 * the new-request fragment and 2 adds the history fragment under the tag "2". onCreate applies the
 * style, inflates the binding and only then sets up the toolbar and the fragment, since the lazy
 * toolbar views read the binding. After a request is sent, the activity starts a fresh instance on
 * key 2 with a success flag and finishes itself. On resume, that new instance finds the history
 * fragment by its tag and starts the close timer on its success view, at most once.
 */
package com.dranero.android.crs.section.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import com.dranero.android.crs.BaseCustomerSupportActivity
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.createNewTicketFragment
import com.dranero.android.crs.databinding.ActivityCustomerSupportSectionBinding
import com.dranero.android.crs.fragments.main.history.HistoryFragment
import com.dranero.android.crs.helpers.ActivityStyleHelper
import com.dranero.android.crs.model.TicketSentEvent
import com.dranero.android.crs.section.viewmodels.CustomerSupportSectionViewModel
import com.dranero.android.crs.view.customview.InformationView
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerSupportSectionActivity : BaseCustomerSupportActivity() {
    /**
     * Keeps the success-view step one-shot per instance, so later resumes do not restart the
     * timer.
     */
    private var alreadyShowedHistorySuccessTicketView = false
    private lateinit var binding: ActivityCustomerSupportSectionBinding
    private val sectionViewModel: CustomerSupportSectionViewModel by viewModel()
    /**
     * Lazy because binding is only assigned in onCreate; reading either view earlier would hit the
     * uninitialized lateinit.
     */
    private val toolbar: Toolbar by lazy { binding.toolbar }
    private val toolbarTitle: TextView by lazy { binding.toolbarTitle }

    /**
     * 1 opens the create request screen, 2 the history screen.
     * */
    private val fragmentKey: Int? get() = intent.extras?.getInt("fragment_key")

    /**
     * Recomputed on each read from the extra: key 2 gives the history tab text, while a missing or
     * unknown key falls through to "Untitled".
     */
    private val fragmentTitle: String
        get() = when (fragmentKey) {
            1 -> getString(StringResourceIds.tab_create_request_text)
            2 -> getString(StringResourceIds.tab_history_text)
            else -> "Untitled"
        }

    /**
     * Back navigation finishes the activity directly, and the action bar's own title is hidden so
     * the title shows only in the custom TextView.
     */
    private fun prepareToolbar() {
        toolbar.setNavigationOnClickListener { finish() }
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        toolbarTitle.text = fragmentTitle
    }

    /**
     * Only keys 1 and 2 add a fragment, so any other value leaves the container empty; the history
     * fragment gets the tag "2" that showHistoryTicketSucessViewIfNeeded looks it up by.
     */
    private fun setupViews() {
        when (fragmentKey) {
            1 -> supportFragmentManager.beginTransaction()
                .add(
                    com.dranero.android.crs.ViewIds.customer_support_section_container,
                    createNewTicketFragment()
                ).commit()
            2 -> supportFragmentManager.beginTransaction()
                .add(
                    com.dranero.android.crs.ViewIds.customer_support_section_container,
                    HistoryFragment.getInstance(),
                    2.toString()
                )
                .commit()
        }
    }

    /**
     * A missing success extra counts as false; if no fragment is tagged "2", as on key 1, nothing
     * is shown but the flag is still set.
     */
    private fun showHistoryTicketSucessViewIfNeeded() {
        val shouldShowView =
            intent.extras?.getBoolean("show_history_ticket_success_view") ?: false
        if (shouldShowView && !alreadyShowedHistorySuccessTicketView) {
            val postImpressionHistoryFragment =
                supportFragmentManager.findFragmentByTag(2.toString()) as? HistoryFragment
            postImpressionHistoryFragment?.let {
                it.view!!.findViewById<InformationView>(com.dranero.android.crs.ViewIds.successView)
                    ?.setTimeToCloseView()
            }
            alreadyShowedHistorySuccessTicketView = true
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStyleHelper.applyStyle(this)
        // Must be assigned before prepareToolbar and setupViews, which reach the views through it.
        binding = ActivityCustomerSupportSectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prepareToolbar()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and the already-shown flag makes it act only once.
        showHistoryTicketSucessViewIfNeeded()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Treats Up like Back.
        onBackPressed()
        return true
    }

    /**
     * The event is not read. The new instance opens on history (key 2) with the success flag, and
     * finish() removes this screen so it does not stay behind it.
     */
    override fun onTicketSentSuccessfully(event: TicketSentEvent?) {
        startActivity(
            createIntent(
                this,
                2
            ).putExtra("show_history_ticket_success_view", true)
        )
        finish()
    }

    companion object {
        fun createIntent(from: Context, fragmentKey: Int) =
            Intent(from, CustomerSupportSectionActivity::class.java).apply {
                // NEW_TASK lets callers start this from a non-Activity Context; for example
                // createIntent(ctx, 1) opens the create-request screen.
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.putExtra("fragment_key", fragmentKey)
            }
    }
}
