/*
 * Builds the rating screen from the RatingView extra, keeps the stars, reason chips and submit
 * button consistent with each other, and hands the answers to RatingViewModel. The view model's
 * LiveData status drives the progress view, the error view and the move to SentActivity. The view
 * model comes from RatingViewModelFactory, with a use case from Koin and an optional tracking
 * wrapper. updateReasonsAndSubmit is where chip visibility and the submit button's enabled state
 * are decided.
 */
package com.dranero.android.ratings.ui.orders.rating

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.ratings.R
import com.dranero.android.ratings.config.RatingTrackingImpl
import com.dranero.android.ratings.data.api.error.APIErrorImpl
import com.dranero.android.ratings.entities.RatingView
import com.dranero.android.ratings.entities.Status
import com.dranero.android.ratings.rx.SchedulersFacade
import com.dranero.android.ratings.ui.orders.sent.SentActivity
import com.dranero.android.ratings.util.RatingsLogImpl
import com.dranero.android.ratings.views.ChipGroupView
import com.dranero.android.sdk.analytics.ManagerTracker
import com.dranero.android.sdk.analytics.Trackers
import org.koin.android.ext.android.get

private const val TAG = "RatingActivity"

/**
 * Rating of a delivered order: stars, the reasons of a low score (chips) and a comment. Opened by
 * ActivityStartImpl with the RatingView under "ratingConfig"; a sent rating leads to SentActivity.
 */
class RatingActivity : AppCompatActivity(), QuestionSelectedListener {

    private lateinit var viewModel: RatingViewModel
    private lateinit var stars: RatingBar
    private lateinit var reasons: ChipGroupView
    private lateinit var reasonsLabel: TextView
    private lateinit var submit: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)
        // This may be null. Every later use goes through safe calls, so a missing extra leaves the
        // question text empty and keeps the layout's star count.
        val ratingView: RatingView? = intent.getParcelableExtra("ratingConfig")
        // This is null when no Segment tracker is registered, and then this screen tracks nothing.
        val ratingTracking = ManagerTracker.getTracker(Trackers.SEGMENT)?.let { RatingTrackingImpl(it) }
        viewModel = ViewModelProvider(
            this,
            RatingViewModelFactory(SchedulersFacade(), get(), RatingsLogImpl(), APIErrorImpl(), ratingTracking)
        ).get(RatingViewModel::class.java)
        // This runs only on first creation. After a configuration change the retained view model
        // still holds the RatingView, and the viewed event is not sent a second time.
        if (savedInstanceState == null) {
            viewModel.setRatingView(ratingView)
            ratingTracking?.trackRatingModelViewed()
        }

        stars = findViewById(R.id.ratingStars)
        reasons = findViewById(R.id.ratingReasons)
        reasonsLabel = findViewById(R.id.ratingReasonsLabel)
        submit = findViewById(R.id.ratingSubmit)
        val comment = findViewById<EditText>(R.id.ratingComment)
        findViewById<TextView>(R.id.ratingQuestion).text = ratingView?.question?.questionText
        // The star count comes from ratingMaxValue, or else from the layout. max then matches it,
        // so each step is one whole star; for example, 5 stars gives max 5.
        stars.numStars = ratingView?.ratingMaxValue ?: stars.numStars
        stars.max = stars.numStars
        reasons.setup(this, ratingView?.question?.options.orEmpty())
        stars.setOnRatingBarChangeListener { _, _, _ -> updateReasonsAndSubmit() }
        submit.setOnClickListener {
            // Hidden chips are ignored, so a score above the threshold never sends reasons.
            val clicked = if (reasons.visibility == View.VISIBLE) reasons.getClickedOptions else emptyList()
            // toInt truncates the rating, which with whole-star steps equals the number of stars.
            viewModel.onSubmitClicked(comment.text.toString(), stars.rating.toInt(), clicked)
        }
        findViewById<View>(R.id.ratingCloseButton).setOnClickListener {
            viewModel.onCloseClicked()
            finish()
        }
        // A null RatingView gives a null status, which hides both the progress and error views.
        viewModel.ratingViewObject().observe(this) { showStatus(it?.status) }
    }

    override fun onQuestionSelected() = updateReasonsAndSubmit()

    /**
     * Reasons are asked for a score up to the threshold; a required answer then needs one.
     */
    private fun updateReasonsAndSubmit() {
        val ratingView = viewModel.ratingViewObject().value
        val score = stars.rating.toInt()
        // Example: with threshold 3, scores 1 to 3 are low and 4 to 5 are not. A missing threshold
        // counts as 0, so no score is low, and a score of 0 is never low.
        val low = score > 0 && score <= (ratingView?.ratingThreshold ?: 0)
        reasons.visibility = if (low) View.VISIBLE else View.GONE
        reasonsLabel.visibility = reasons.visibility
        // Clearing the chips means a later low score does not start with stale selections.
        if (!low) reasons.clearSelection()
        // Example: a score of 2 with a required answer and no chip selected leaves submit
        // disabled. Selecting any chip enables it.
        val answered = !low || ratingView?.question?.isAnswerRequired != true || reasons.getClickedOptions.isNotEmpty()
        submit.isEnabled = score > 0 && answered
    }

    private fun showStatus(status: Status?) {
        findViewById<View>(R.id.ratingProgress).visibility = if (status == Status.LOADING) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ratingError).visibility = if (status == Status.ERROR) View.VISIBLE else View.GONE
        // On success this screen is replaced by SentActivity, and finish removes it from the back
        // stack.
        if (status == Status.SUCCESS) {
            startActivity(Intent(this, SentActivity::class.java))
            finish()
        }
    }
}
