package com.dranero.android.beerrecommender.ui.commom

import android.view.View
import android.view.animation.Animation

/** Once the added card has faded out, it leaves the carousel and the add is reported. */
internal class RemoveItemFromCarouselListener(private val cell: RecommenderCell) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) {
        cell.getLayout.cardView.visibility = View.GONE
        cell.listener.onAddClick(cell.getRecommendationItem)
    }
}
