/*
 * A horizontal compound view that inflates its own points layout and renders one challenge into
 * it. The constructor reads the showStatusDetails attribute once. setChallenge then fills in the
 * points value, the label, the tinted container background and the remaining-days detail, taking
 * colours from the challenge. It also shows or hides the detail according to that attribute.
 * setChallenge can be called again to show a different challenge.
 */
package com.dranero.android.rewards.ui.custom_views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dranero.android.rewards.R.layout as AppLayouts
import com.dranero.android.rewards.R.styleable as AppStyleables
import com.dranero.android.rewards.R.string as RewardsStringIds
import app.resources.ViewIds
import com.dranero.android.rewards.core.RewardsProvider
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.models.challengeRemainingDaysDescr
import com.dranero.android.sdk.commons.extensions.formatNumber
import java.util.Locale

class ChallengePointsLayout : LinearLayout {
    private val typedArray: TypedArray
    private var showStatusDetails: Boolean

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        typedArray = context.obtainStyledAttributes(attrs, AppStyleables.ChallengePointsLayout, defStyleAttr, defStyleRes)
        // Defaults to true, so the status detail shows unless the XML sets the attribute to false.
        // The recycle call below means the array must not be read afterwards.
        showStatusDetails = typedArray.getBoolean(AppStyleables.ChallengePointsLayout_showStatusDetails, true)
        orientation = HORIZONTAL
        // attachToRoot is true, so the inflated children sit directly in this view, which is how
        // findViewById in setChallenge finds them.
        LayoutInflater.from(context).inflate(AppLayouts.rewards_challenge_points_layout, this, true)
        typedArray.recycle()
    }

    fun setChallenge(challenge: Challenge) {
        // A single status colour is used for both the points value and its label.
        val labelColor = ContextCompat.getColor(context, challenge.challengeStatus.labelColor)
        findViewById<TextView>(ViewIds.points_value).text = challenge.challengePoints.formatNumber(RewardsProvider.getConfiguration().getLocale())
        findViewById<TextView>(ViewIds.points_value).setTextColor(labelColor)

        findViewById<TextView>(ViewIds.points_label).text = rootView.context.getString(RewardsStringIds.rewards_points_unit_label).lowercase(Locale.getDefault())
        findViewById<TextView>(ViewIds.points_label).setTextColor(labelColor)

        // Tints the container's existing background drawable with the status background colour.
        DrawableCompat.setTint(findViewById<ConstraintLayout>(ViewIds.points_container).background, ContextCompat.getColor(context, challenge.challengeStatus.backgroundColor))

        findViewById<TextView>(ViewIds.status_detail).text = challengeRemainingDaysDescr(context, challenge)
        // The detail uses the challenge's own detailColor rather than the status colour, and its
        // text is set even when the view is hidden.
        findViewById<TextView>(ViewIds.status_detail).setTextColor(ContextCompat.getColor(context, challenge.detailColor))
        findViewById<TextView>(ViewIds.status_detail).visibility = if (showStatusDetails) View.VISIBLE else View.GONE
    }

}
