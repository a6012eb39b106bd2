/*
 * A placeholder that shimmers while loading and fades out when loading ends. setup hides it at
 * once, without a fade, so it starts GONE. setLoading(true) makes it fully visible and starts the
 * shimmer. setLoading(false) stops the shimmer, fades alpha to 0 over animationDuration
 * milliseconds and sets it GONE when the fade ends.
 */
package com.dranero.android.cart.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.cart.R
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerLoading(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var shimmer: ShimmerFrameLayout
    /**
     * Fade-out length in milliseconds.
     */
    private var animationDuration = 500

    init {
        setup(context)
    }

    fun setLoading(loading: Boolean) {
        if (loading) startShimmer()
        else hideWithAnimation(true)
    }

    private fun startShimmer() {
        // undo a running or finished fade-out
        animate().cancel()
        // A previous fade leaves alpha at 0, so it is reset or the view would be visible but
        // transparent.
        alpha = 1f
        this.visibility = View.VISIBLE
        shimmer.startShimmer()
    }

    private fun hideWithAnimation(withAnimation: Boolean) {
        if (withAnimation) {
            this
                .animate()
                .alpha(0f)
                .setDuration(animationDuration.toLong())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // GONE is set only after the fade finishes so the fade itself stays
                        // visible.
                        this@ShimmerLoading.visibility = View.GONE
                    }
                })
        } else {
            this.visibility = View.GONE
        }

        // The shimmer stops at once even when fading, so the fade shows a still placeholder.
        shimmer.stopShimmer()
    }

    private fun setup(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.shimmer_loading, this, true)

        shimmer = findViewById(R.id.shimmerFrameLayout)
        hideWithAnimation(false)
    }

}
