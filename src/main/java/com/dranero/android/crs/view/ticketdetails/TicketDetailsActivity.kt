/*
 * Shows one support ticket's details from a TicketHistoryModel taken from the launching intent's
 * extras. onCreate inflates the binding and runs setupView, which fills the toolbar, header,
 * footer and rating button from that model. It then attaches observers to TicketDetailsViewModel
 * and asks it to load the details by ticket id. Loaded items fill two RecyclerViews: the full
 * information list and the public comments list, which gets only the Content items. A see-more
 * toggle in the view model switches which list is visible, and the message footer checks the
 * message length as the user types.
 */
package com.dranero.android.crs.view.ticketdetails

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.ColorResources
import com.dranero.android.crs.DimenResources
import com.dranero.android.crs.DrawableIds
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.databinding.ActivityTicketDetailsBinding
import com.dranero.android.crs.databinding.ToolbarHeaderBinding
import com.dranero.android.crs.fragments.main.history.HistoryViewModel
import com.dranero.android.crs.isSendCommentsFeatureEnabled
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.comment.Content
import com.dranero.android.crs.model.ticket.TicketItem
import com.dranero.android.crs.util.extensions.RatingServiceData
import com.dranero.android.crs.util.extensions.observeEvent
import com.dranero.android.crs.util.extensions.sendLocalBroadcast
import com.dranero.android.crs.util.formatDate
import com.dranero.android.crs.util.formatDateTime
import com.dranero.android.crs.util.isTicketClosedOrSolved
import com.dranero.android.crs.view.customview.InformationView
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityTicketDetailsBinding
    /**
     * Every lazy view property reads binding on first access, so none of them may be touched
     * before onCreate assigns binding.
     */
    private val toolbar: ToolbarHeaderBinding by lazy {
        binding.includeToolbar
    }
    private val toolbarTitle by lazy {
        binding.includeToolbar.toolbarHeaderTitle
    }
    private val ticketDetailsTextStatus by lazy {
        binding.ticketDetailsTextStatus
    }
    private val ticketDetailsTextHeader by lazy {
        binding.ticketDetailsTextHeader
    }
    private val ticketDetailsTextHeaderContainer by lazy {
        binding.ticketDetailsTextHeaderContainer
    }
    private val statusView by lazy {
        binding.ticketDetailsTextStatusView
    }
    private val txtMore by lazy {
        binding.ticketDetailsTextMore
    }
    private val listCompleteInformation: RecyclerView by lazy {
        binding.ticketDetailsListCompleteInformation
    }
    private val listPublicComments: RecyclerView by lazy {
        binding.ticketDetailsListPublicComments
    }
    private val infoView: InformationView by lazy {
        binding.ticketDetailsTextInformationView
    }
    /**
     * Both txtMore and seeMoreText resolve to ticketDetailsTextMore. setupView underlines that
     * view through txtMore, while clicks and label changes go through seeMoreText.
     */
    private val seeMoreText by lazy {
        binding.ticketDetailsTextMore
    }
    private val messageGroup by lazy {
        binding.ticketDetailsMessageFooter
    }
    private val attachmentIcon by lazy {
        binding.ticketDetailsImgAttachment
    }
    private val sendIcon by lazy {
        binding.ticketDetailsImgSend
    }
    private val edtMessage by lazy {
        binding.ticketDetailsEdtMessage
    }
    private val textLimitMessage by lazy {
        binding.ticketDetailsTextLimit
    }
    private val textLimitErrorMessage by lazy {
        binding.ticketDetailsTextMessageLimitError
    }
    private val imgLimitErrorMessage by lazy {
        binding.ticketDetailsTextImgLimitError
    }
    private val ticketDetailsLastUpdatedStatus by lazy {
        binding.ticketDetailsLastUpdated
    }
    private val containerFullInformation by lazy {
        binding.ticketDetailsFullInformationContainer
    }
    private val rmsButton by lazy {
        binding.rmsButton
    }
    private val rmsButtonContainer by lazy {
        binding.rmsButtonContainer
    }
    private val viewModel: TicketDetailsViewModel by viewModel()
    private val historyViewModel: HistoryViewModel by viewModel()
    /**
     * One listener instance is reused. setupMessageState attaches it to the send icon only while
     * the message has 1 to 500 characters, and passes null to clear it otherwise.
     */
    private val sendMessageListener by lazy {
        View.OnClickListener {
            sendMessage()
        }
    }
    /**
     * Reads the model under this exact extra key and casts it to a non-null type. If the extra is
     * absent, the cast throws on first access, which happens in setupView through setupActionBar.
     */
    private val extraTicketHistoryModel: TicketHistoryModel by lazy {
        intent.extras?.get("INTENT_TICKET_DETAILS_TICKETHISTORYMODEl") as TicketHistoryModel
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setupView, and the header views are filled from the
        // intent model before the details request goes out.
        binding = ActivityTicketDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()
        setupObservable()
        viewModel.loadTicketDetails(extraTicketHistoryModel.id)
    }

    /**
     * Registers the details, see-more and status observers, and returns the status Observer. On
     * success, the full list goes to the information adapter and only Content items go to the
     * comments adapter. The view then scrolls down after the delay and the header container is
     * shown. Both error callbacks only reveal the information view.
     */
    private fun setupObservable() : Observer<Int> {
        viewModel.ticketDetailsState.observeEvent(this, onLoading = { isShow ->
            statusView.setState(isShow)
        }, onSuccess = { ticketInformationList ->
            setupListInformation(ticketInformationList)
            listPublicComments.adapter = TicketDetailsAdapter(ticketInformationList.filterIsInstance<Content>())
            scrollTo(View.FOCUS_DOWN)
            ticketDetailsTextHeaderContainer.isVisible = true
        }, onErrorCode = { errorContent ->
            infoView.isVisible = true
        }, onError = { errorContent ->
            infoView.isVisible = true
        })
        // Each see-more state updates the label, swaps the visibility of the two lists, and passes
        // the state's height value to scrollTo as the fullScroll direction.
        viewModel.seeMoreState.observe(this, {
            changeSeeMoreText(it.textRes)
            expandOrCollapsingInformation(it)
            scrollTo(it.height)
        })
        // The view model emits a string resource id, which is resolved here.
        val statusTextObserver = Observer<Int> {
            ticketDetailsTextStatus.text = getString(it)
        }
        viewModel.statusText.observe(this, statusTextObserver)
        return statusTextObserver
    }

    private fun expandOrCollapsingInformation(state: SeeMoreState) {
        listCompleteInformation.visibility = state.firstVisibility
        listPublicComments.visibility = state.secondVisibility
    }

    private fun changeSeeMoreText(textRes: Int) {
        seeMoreText.text = getString(textRes)
    }

    private fun scrollTo(direction: Int): Boolean {
        // The scroll is posted 200 ms later so that adapter or visibility changes can be laid out
        // before fullScroll works out the container's extent. The return value reports whether the
        // runnable was queued.
        return containerFullInformation.postDelayed({
            containerFullInformation.fullScroll(direction)
        }, 200)
    }

    private fun sendMessage() {
        // Sends the raw text without trimming. The 500-character limit is enforced only by
        // enabling or disabling the send icon.
        viewModel.sendMessage(edtMessage.text.toString(), extraTicketHistoryModel.id)
    }

    private fun setupActionBar() {
        // The ticket id is formatted into the custom header text. The action bar's own title is
        // hidden so that only this text shows.
        toolbarTitle.text = getString(StringResourceIds.ticket_details_toolbar_title, extraTicketHistoryModel.id)
        setSupportActionBar(toolbar.root)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        toolbar.root.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setupFooterLayout() {
        // The footer is visible only for a ticket that is neither closed nor solved, and only when
        // the feature is enabled. Only in that case is the TextWatcher attached.
        messageGroup.visibility = when (!isTicketClosedOrSolved(extraTicketHistoryModel) && isSendCommentsFeatureEnabled()) {
            true -> {
                setupMessageLayout()
                View.VISIBLE
            }
            false -> View.GONE
        }
    }

    private fun setupListInformation(ticketInformationList: List<TicketItem>) {
        // The full item list is given here, together with the ticket's creation date from the
        // intent model, formatted by formatDate.
        listCompleteInformation.adapter = TicketDetailsAdapter(ticketInformationList, ticketCreatedDate = formatDate(extraTicketHistoryModel.createDate))
    }

    private fun setupMessageLayout() {
        edtMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The length is re-evaluated after every edit. A length of 0 restores the empty
                // defaults with send disabled. A length of 350 gets the default background, and
                // send is enabled with the listener. A length of 501 gets the error background,
                // shows the error text and icon, colours the text in the error colour, and
                // disables send with its listener cleared.
                val charCounts = s?.length ?: 0
                textLimitMessage.text = getString(StringResourceIds.message_count, charCounts)
                textLimitMessage.setTextColor(ContextCompat.getColor(this@TicketDetailsActivity, android.R.color.black))
                when {
                    charCounts == 0 -> {
                        setupMessageState()
                    }
                    // messages up to 500 characters can be sent
                    charCounts < 501 -> {
                        setupMessageState(
                            backgroundDrawableRes = DrawableIds.bg_edit_text_default,
                            enabledSend = true,
                            sendListener = sendMessageListener
                        )
                    }
                    else -> {
                        setupMessageState(
                            backgroundDrawableRes = DrawableIds.bg_edit_text_error,
                            visibility = View.VISIBLE,
                            messageCountColor = ColorResources.error
                        )
                    }
                }
                // setupMessageState replaces the background drawable, which can reset the view's
                // padding, so the padding is applied again after every state change.
                edtMessage.setPadding(
                    resources.getDimensionPixelOffset(DimenResources.margin_default),
                    resources.getDimensionPixelOffset(DimenResources.padding_vertical_error_box),
                    resources.getDimensionPixelOffset(DimenResources.margin_default),
                    resources.getDimensionPixelOffset(DimenResources.padding_vertical_error_box))
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * The defaults describe the empty-message state. Each call sets every property, so nothing
     * carries over from a previous state. A null listener removes the send click handler.
     */
    private fun setupMessageState(
        @DrawableRes backgroundDrawableRes: Int = DrawableIds.bg_edit_text_empty,
        visibility: Int = View.GONE,
        @ColorRes messageCountColor: Int = android.R.color.black,
        enabledSend: Boolean = false,
        sendListener: View.OnClickListener? = null
    ) {
        edtMessage.background = ContextCompat.getDrawable(this, backgroundDrawableRes)
        textLimitErrorMessage.visibility = visibility
        imgLimitErrorMessage.visibility = visibility
        textLimitMessage.setTextColor(ContextCompat.getColor(this, messageCountColor))
        edtMessage.setTextColor(ContextCompat.getColor(this, messageCountColor))

        sendIcon.setOnClickListener(sendListener)
        sendIcon.isEnabled = enabledSend
    }

    private fun setupRateMyService() {
        // Reads rateServiceEnabled once instead of observing it, so the button appears only if the
        // value is already true here and the ticket is closed or solved.
        if(
            historyViewModel.rateServiceEnabled.value == true &&
            isTicketClosedOrSolved(extraTicketHistoryModel)
        ) {
            rmsButtonContainer.visibility = View.VISIBLE

            rmsButton.setOnClickListener {
                // The broadcast carries the use-case type, the ticket id and the entry method,
                // using the RatingServiceData keys.
                sendLocalBroadcast(
                    "RATING_SERVICE_TICKET_SELECTED",
                    bundle = bundleOf(
                        RatingServiceData.USE_CASE_TYPE.value to "TICKET",
                        RatingServiceData.USE_CASE_ID.value to extraTicketHistoryModel.id,
                        RatingServiceData.ENTRY_METHOD.value to "ticket_details"
                    )
                )
            }
        }
    }

    private fun setupSeeMore() {
        seeMoreText.setOnClickListener {
            // The view model owns the toggle, and the result comes back through seeMoreState.
            viewModel.toggleSeeMore()
        }
    }

    private fun setupView() {
        with(txtMore.paint) {
            isUnderlineText = true
        }
        setupActionBar()
        // This populates statusText, which is observed only after setupView returns.
        viewModel.updateStatus(extraTicketHistoryModel)
        ticketDetailsTextHeader.text = extraTicketHistoryModel.subject
        ticketDetailsLastUpdatedStatus.text = getString(StringResourceIds.last_updated, formatDateTime(extraTicketHistoryModel.updateDate))
        setupSeeMore()
        // setupFooterLayout runs before setupMessageState, so the initial empty styling is applied
        // even when the footer stays hidden.
        setupFooterLayout()
        setupMessageState()
        setupRateMyService()
    }
}
