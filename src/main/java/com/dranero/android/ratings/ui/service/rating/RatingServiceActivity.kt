/*
 * Builds the rating binding by hand and links the toolbar, note field and submit button to the
 * view model. It then watches ratingView: success opens the sent screen with the score, comment
 * and options, and an error shows a toast and resets the status. The first creation also loads the
 * rating view and records the screen view. Pressing back submits with skipRequestRunning set
 * before the activity closes.
 */
package com.dranero.android.ratings.ui.service.rating

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.dranero.android.ratings.R
import com.dranero.android.ratings.constants.RatingConstants
import com.dranero.android.ratings.databinding.ActivityRatingServiceBinding
import com.dranero.android.ratings.databinding.ActivityRatingServiceBindingImpl
import com.dranero.android.ratings.entities.Status
import com.dranero.android.ratings.extensions.mutate
import com.dranero.android.ratings.ui.service.sent.SentServiceActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

/**
 * Rating of a support ticket (the use case set by RatingsLibraryConfiguration.setUseCase): loads the
 * questions, takes the score, the reasons and a note, and hands the sent rating to
 * SentServiceActivity. Leaving without submitting sends a skipped rating.
 */
class RatingServiceActivity : AppCompatActivity() {

    private val viewModel: RatingServiceViewModel by viewModel()
    private lateinit var binding: ActivityRatingServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRatingServiceBindingImpl(null, layoutInflater.inflate(R.layout.activity_rating_service, null))
        setContentView(binding.root)
        // The binding needs a lifecycle owner before it can observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.ratingServiceToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.ratingServiceEtNote.doAfterTextChanged { viewModel.setComment(it?.toString().orEmpty()) }
        binding.ratingServiceBtSubmit.setOnClickListener { viewModel.checkStatusAndSubmit() }
        viewModel.ratingView.observe(this) { ratingView ->
            when (ratingView?.status) {
                Status.SUCCESS -> openSent()
                Status.ERROR -> {
                    Toast.makeText(this, R.string.ratings_library_error, Toast.LENGTH_LONG).show()
                    // Resetting the status keeps the observer from showing the same error toast
                    // again when it re-delivers the current value, for example after rotation.
                    viewModel.ratingView.mutate { status = Status.ACTIVITY_LOADED }
                }
                else -> Unit
            }
        }
        // The view model survives recreation, so loading again would repeat the request and the
        // view event.
        if (savedInstanceState == null) {
            viewModel.loadRatingView()
            viewModel.segmentRMSViewed()
        }
    }

    override fun onBackPressed() {
        // Submits before super.onBackPressed closes the activity.
        viewModel.checkStatusAndSubmit(skipRequestRunning = true)
        super.onBackPressed()
    }

    private fun openSent() {
        // A missing score or threshold is sent as 0. Options are sent only while they are visible;
        // otherwise an empty list goes. finish() then removes this screen, so back from the sent
        // screen does not return here.
        val intent = Intent(this, SentServiceActivity::class.java)
            .putExtra(RatingConstants.SCORE_KEY, viewModel.selectedScore.value ?: 0f)
            .putExtra(RatingConstants.COMMENT_KEY, viewModel.comment.value)
            .putExtra(RatingConstants.RATING_VIEW_KEY, viewModel.ratingView.value)
            .putExtra(RatingConstants.THRESHOLD_KEY, viewModel.ratingView.value?.ratingThreshold ?: 0)
            .putExtra(RatingConstants.SHOW_BELOW_MESSAGE_KEY, viewModel.optionsIsVisible.value == true)
            .putParcelableArrayListExtra(
                RatingConstants.OPTIONS_KEY,
                ArrayList(if (viewModel.optionsIsVisible.value == true) viewModel.selectedOptions.value.orEmpty() else emptyList())
            )
        startActivity(intent)
        finish()
    }
}
