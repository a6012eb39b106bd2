/*
 * A ConstraintLayout that wraps a RatingBar and writes the max, score and step setters straight
 * into that bar. When the user changes the bar, the score is stored and the listener gets the new
 * rating plus whether it lies in the inclusive range from rmsRatingMin to ratingThreshold. The
 * rating type is only stored and read back.
 */
package com.dranero.android.ratings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.ratings.R
import com.dranero.android.ratings.enums.RatingType
import com.dranero.android.ratings.extensions.clickAreaFix

class RMSRatingComponent @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): ConstraintLayout(ctx, attrs, defStyle) {

    var listener: RMSRatingComponentListener? = null

    private var type: RatingType = RatingType.STARS

    /**
     * Lazy lookup; it must first be read after the inflate in init, and the rmsRatingMax, score
     * and step setters all go through it.
     */
    private val rmsRatingComponentBar: RatingBar by lazy { findViewById(R.id.rmsRatingComponentBar) }

    var ratingThreshold = 0
        private set
    var rmsRatingMin = 0
    var rmsRatingMax = 0
        set(value) {
            field = value
            // The maximum becomes the star count, so a max of 5 draws five stars.
            rmsRatingComponentBar.numStars = value
        }
    var ratingScore = 0f
        private set(value) {
            field = value
            rmsRatingComponentBar.rating = value
        }
    var ratingStep = 0f
        private set(value) {
            field = value
            rmsRatingComponentBar.stepSize = value
        }

    init {
        LayoutInflater.from(ctx)
            .inflate(R.layout.rms_rating_component, this)
        rmsRatingComponentBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                setRmsRatingScore(rating)
                listener?.onRatingChanged(rating, validateThresholdRange())
            }
        rmsRatingComponentBar.clickAreaFix()
    }

    fun setRmsRatingThreshold(threshold: Int) {
        ratingThreshold = threshold
    }

    fun setRmsRatingScore(rating: Float) {
        ratingScore = rating
    }

    fun setRmsRatingStep(step: Float) {
        ratingStep = step
    }

    fun setRmsRatingType(type: String?) {
        // Null falls back to STARS; any name that is not a RatingType constant makes valueOf
        // throw.
        this.type = RatingType.valueOf(type ?: "STARS")
    }

    fun getRmsRatingType(): RatingType = type

    fun setRmsRatingListener(listener: RMSRatingComponentListener) {
        this.listener = listener
    }

    // True when the current score lies between the minimum and the threshold
    fun validateThresholdRange(): Boolean {
        // Both bounds are inclusive: with min 1 and threshold 3, a score of 3.0 passes and 3.5
        // fails, and with the default threshold 0 only a score of 0 passes.
        return rmsRatingMin <= ratingScore && ratingScore <= ratingThreshold
    }

    interface RMSRatingComponentListener {
        fun onRatingChanged(rating: Float, ratingThresholdValidation: Boolean)
    }
}
