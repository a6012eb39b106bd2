/*
 * Shows the confirmation after a service rating is sent, with a Koin-provided view model bound to
 * the layout. The intent's display flag and threshold go to the view model on every creation. The
 * submission is reported only on the first creation. The toolbar's back arrow and both buttons
 * just finish the activity.
 */
package com.dranero.android.ratings.ui.service.sent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dranero.android.ratings.R
import com.dranero.android.ratings.constants.RatingConstants
import com.dranero.android.ratings.databinding.ActivitySentServiceBinding
import com.dranero.android.ratings.databinding.ActivitySentServiceBindingImpl
import com.dranero.android.ratings.entities.Option
import com.dranero.android.ratings.entities.RatingView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shown once a service rating has been sent (extras from RatingServiceActivity); reports the
 * completed submission and closes on either button.
 */
class SentServiceActivity : AppCompatActivity() {

    private val viewModel: SentServiceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySentServiceBinding =
            ActivitySentServiceBindingImpl(null, layoutInflater.inflate(R.layout.activity_sent_service, null))
        setContentView(binding.root)
        // Without a lifecycle owner the layout's LiveData bindings would not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // A recreated activity passes the same extras again; when extras are missing, the defaults
        // are false and 0.
        viewModel.setShowRatingBelowMessage(intent.getBooleanExtra(RatingConstants.SHOW_BELOW_MESSAGE_KEY, false))
        viewModel.setThreshold(intent.getIntExtra(RatingConstants.THRESHOLD_KEY, 0))
        // A restored activity has saved state and skips this, so a rotation does not report the
        // same submission twice.
        if (savedInstanceState == null) {
            viewModel.segmentRMSSubmissionsCompleted(
                intent.getFloatExtra(RatingConstants.SCORE_KEY, 0f),
                intent.getStringExtra(RatingConstants.COMMENT_KEY),
                intent.getParcelableArrayListExtra<Option>(RatingConstants.OPTIONS_KEY),
                intent.getParcelableExtra<RatingView>(RatingConstants.RATING_VIEW_KEY)
            )
        }
        binding.ratingServiceToolbar.setNavigationOnClickListener { finish() }
        binding.sentCloseButton.setOnClickListener { finish() }
        // "Rate another" also only finishes, which returns to whatever screen started this one.
        binding.sentRateAnotherButton.setOnClickListener { finish() }
    }
}
