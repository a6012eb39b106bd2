/*
 * Binds one Challenge into a card showing its image (via Glide), title, points layout,
 * remaining-days text and an underlined details link. The child views are looked up once when the
 * holder is built and reused across binds. Clicks hand the challenge and its current adapter
 * position to onCardClicked. The challenge status decides whether the details link is shown and
 * whether the whole row is clickable. The class is open, and getCardView gives subclasses access
 * to the card.
 */
package com.dranero.android.rewards.ui.adapters

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.resources.ViewIds
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.models.ChallengeStatus
import com.dranero.android.rewards.models.challengeRemainingDaysDescr
import com.dranero.android.rewards.ui.custom_views.ChallengePointsLayout
import com.bumptech.glide.Glide

open class ChallengeViewHolder(
    private val onCardClicked: (Challenge, Int) -> Unit,
    itemView: View,
) : BaseChallengeViewHolder<Challenge>(itemView) {

    private val remainingDays = itemView.findViewById<TextView>(
        ViewIds.challenge_remaining_days
    )
    private val cardImage = itemView.findViewById<ImageView>(ViewIds.challenge_card_image)
    private val title = itemView.findViewById<TextView>(ViewIds.challenge_card_title)
    private val pointsLayout = itemView.findViewById<ChallengePointsLayout>(
        ViewIds.challenge_points
    )
    private val viewDetails = itemView.findViewById<TextView>(
        ViewIds.challenge_item_card_view_details
    )
    private val cardView = itemView.findViewById<CardView>(ViewIds.challenge_card_item)

    private val itemContext = itemView.context

    override fun bind(challenge: Challenge) {
        Glide.with(itemContext)
            .load(challenge.imgUrl)
            .into(cardImage)
        title.text = challenge.challengeTitle
        pointsLayout.setChallenge(challenge)
        // adapterPosition is read when the click happens, not at bind time, so it reflects moves
        // that occur after binding.
        cardView.setOnClickListener {
            onCardClicked(challenge, adapterPosition)
        }
        remainingDays.text = challengeRemainingDaysDescr(itemContext, challenge)
        // The underline is added to the link's existing paint flags.
        viewDetails.paintFlags = viewDetails.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // An expired challenge hides the details link and removes the row-level listener; the
        // card's own listener set above stays in place. Every other status shows the link and
        // makes the whole row clickable.
        when (challenge.challengeStatus) {
            ChallengeStatus.EXPIRED -> {
                viewDetails.visibility = View.GONE
                itemView.setOnClickListener(null)
            }
            else -> {
                viewDetails.visibility = View.VISIBLE
                itemView.setOnClickListener {
                    onCardClicked(challenge, adapterPosition)
                }
            }
        }
    }

    /**
     * Gives subclasses the card view so they can change it beyond what bind sets.
     */
    protected fun getCardView(): CardView {
        return cardView
    }
}
