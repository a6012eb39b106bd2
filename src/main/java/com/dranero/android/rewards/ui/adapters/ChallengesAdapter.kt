/*
 * Shows a list of challenge cards in a RecyclerView, and the Configuration redesign flag decides
 * which card layout each new holder gets. onCreateViewHolder ignores viewType and builds either
 * the redesigned hub holder or the classic item holder. onBindViewHolder then gives each holder
 * the challenge at its position. Taps on either kind of card reach the onCardClicked callback
 * passed to the constructor, and updateChallenges swaps the backing list and redraws every row.
 */
package com.dranero.android.rewards.ui.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.rewards.sdk.module.R
import com.dranero.android.rewards.core.Configuration
import com.dranero.android.rewards.extensions.layoutInflater
import com.dranero.android.rewards.models.Challenge
import com.dranero.android.rewards.models.ChallengeStatus
import com.dranero.android.rewards.ui.custom_views.ChallengePointsLayout
import com.bumptech.glide.Glide

class ChallengesAdapter(
    context: Context,
    private var challenges: List<Challenge>,
    private val onCardClicked: (challenge: Challenge) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken once from the constructor's context and reused for every inflation; the adapter does
     * not keep the context itself.
     */
    private val layoutInflater: LayoutInflater = context.layoutInflater

    override fun getItemCount(): Int {
        return challenges.size
    }

    /**
     * Swaps the list reference instead of copying it, and notifyDataSetChanged rebinds every
     * visible row with no per-item diffing; an empty list just leaves the RecyclerView empty.
     */
    fun updateChallenges(challengesList: List<Challenge>) {
        this.challenges = challengesList
        notifyDataSetChanged()
    }

    /**
     * Every holder is cast to BaseChallengeViewHolder<Challenge>, so any holder that
     * onCreateViewHolder returns has to support this bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseChallengeViewHolder<Challenge>).bind(challenges[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The flag is read each time a holder is created, so if it changes while the list is
        // showing, old-style and new-style holders can be mixed until the list is rebuilt. The hub
        // holder's click lambda drops the position it receives and forwards only the challenge.
        return if (Configuration.getInstance().isRedesignEnabled()) HubChallengeViewHolder(
            { item, _ ->
                onCardClicked(item)
            },
            layoutInflater.inflate(R.layout.rewards_hub_challenge_item, parent, false)
        )
        else ChallengeItemViewHolder(layoutInflater.inflate(R.layout.rewards_challenge_item, parent, false))
    }

    inner class ChallengeItemViewHolder(
        itemView: View,
    ) : BaseChallengeViewHolder<Challenge>(itemView) {
        // find views here
        private val cardView: CardView = itemView.findViewById(R.id.challenges_card_item)
        private val cardImage: ImageView = itemView.findViewById(R.id.card_image)
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val pointsLayout: ChallengePointsLayout = itemView.findViewById(R.id.points_layout)
        private val descriptionView: TextView = itemView.findViewById(R.id.description)
        private val viewDetailsView: TextView = itemView.findViewById(R.id.view_details)
        private val context: Context = itemView.context

        override fun bind(challenge: Challenge) {
            // updates the card image
            Glide.with(context).load(challenge.imgUrl).into(cardImage)

            // updates the title
            titleView.text = challenge.challengeTitle

            // updates the points
            pointsLayout.setChallenge(challenge)

            // updates the description
            descriptionView.text = challenge.challengeDescription

            // updates the view details text
            viewDetailsView.paintFlags = viewDetailsView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // take actions depending on the status
            when (challenge.challengeStatus) {
                // Holders are recycled, so both branches set the visibility and the click
                // listener. If they didn't, an expired challenge could land in a view that still
                // shows the details link and opens the challenge bound there before.
                ChallengeStatus.EXPIRED -> {
                    viewDetailsView.visibility = View.GONE
                    cardView.setOnClickListener(null)
                }
                else -> {
                    viewDetailsView.visibility = View.VISIBLE
                    cardView.setOnClickListener {
                        onCardClicked(challenge)
                    }
                }
            }
        }
    }

    inner class HubChallengeViewHolder(
        onCardClicked: (item: Challenge, position: Int) -> Unit,
        itemView: View
    ) : ChallengeViewHolder(onCardClicked, itemView) {
        override fun bind(challenge: Challenge) {
            // Sets the card height to WRAP_CONTENT before the inherited binding runs, so these
            // cards size to their content whatever height the inflated layout gives them.
            getCardView().layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            super.bind(challenge)
        }
    }
}
