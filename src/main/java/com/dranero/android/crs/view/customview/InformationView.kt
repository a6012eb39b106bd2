/*
 * Shows a coloured banner with a text and an icon, styled once at construction from XML
 * attributes. setUpView picks the error preset, then the success preset, then the custom XML
 * colour, text and icon, and applyViewStyle paints the inflated layout with that choice.
 * setTimeToCloseView fades the banner in and posts a delayed close on the handler, while closeView
 * hides it and cancels that pending close; the two share myRunnable for this.
 */
package com.dranero.android.crs.view.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dranero.android.crs.AnimIds
import com.dranero.android.crs.ColorResources
import com.dranero.android.crs.DrawableIds
import com.dranero.android.crs.LayoutRes2
import com.dranero.android.crs.StringResourceIds
import com.dranero.android.crs.StyleableIds
import com.dranero.android.crs.ViewIds

class InformationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Holds the last posted auto-close so it can be cancelled; unset until setTimeToCloseView
     * first runs.
     */
    private lateinit var myRunnable: Runnable
    /**
     * The no-argument Handler uses the looper of the thread that builds the view, so the close
     * runs on that thread.
     */
    private val handler = Handler()

    private val attributes: TypedArray =
        context.obtainStyledAttributes(attrs, StyleableIds.InformationView)

    init {
        // Load the layout resource for the view
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(LayoutRes2.information_view, this, false)
        setUpView(rootView)
        addView(rootView)
    }

    private fun applyViewStyle(view: View, color: Int, text: String, icon: Drawable) {
        // SRC mode puts the colour in place of the background's own pixels, so the layout root
        // must have a background.
        view.background.setColorFilter(color, PorterDuff.Mode.SRC)
        view.findViewById<TextView>(ViewIds.informationText).text = text
        view.findViewById<ImageView>(ViewIds.informationIcon).setImageDrawable(icon)

        // Tap-to-close is on unless the XML sets clickToClose to false.
        if (attributes.getBoolean(StyleableIds.InformationView_clickToClose, true)) {
            view.setOnClickListener {
                closeView()
            }
        }
    }

    private fun setErrorView(view: View) {
        val color = ContextCompat.getColor(context, ColorResources.error_background)
        val text = resources.getString(StringResourceIds.information_view_error_text)
        val icon = ContextCompat.getDrawable(context, DrawableIds.ic_error)!!
        applyViewStyle(view, color, text, icon)
    }

    private fun setSuccessView(view: View) {
        val color = ContextCompat.getColor(context, ColorResources.success_background)
        val text = resources.getString(StringResourceIds.information_view_success_text)
        val icon = ContextCompat.getDrawable(context, DrawableIds.ic_success)!!
        applyViewStyle(view, color, text, icon)
    }

    private fun setViewByXml(view: View) {
        // Falls back to colour 0 when unset; the text defaults to empty and the icon to the error
        // icon.
        val color = attributes.getColor(StyleableIds.InformationView_backgroundColor, 0)
        val text = attributes.getString(StyleableIds.InformationView_text) ?: ""
        val icon =
            attributes.getDrawable(StyleableIds.InformationView_icon)
                ?: ContextCompat.getDrawable(context, DrawableIds.ic_error)!!
        applyViewStyle(view, color, text, icon)
    }

    private fun setUpView(view: View) =
        when {
            // isError wins when both flags are set; with neither set, the XML values are used.
            attributes.getBoolean(StyleableIds.InformationView_isError, false) -> {
                setErrorView(view)
            }
            attributes.getBoolean(StyleableIds.InformationView_isSuccess, false) -> {
                setSuccessView(view)
            }
            else -> {
                setViewByXml(view)
            }
        }

    fun closeView() {
        // GONE also frees the layout space; cancelling the runnable keeps an earlier timer from
        // closing a banner that is shown again.
        visibility = View.GONE
        if (::myRunnable.isInitialized) {
            handler.removeCallbacks(myRunnable)
        }
    }

    override fun onViewRemoved(child: View?) {
        attributes.recycle()
        super.onViewRemoved(child)
    }

    /**
     * Delay is in milliseconds, default 15000 (15 s); each call cancels any pending auto-close
     * before posting a new runnable.
     */
    fun setTimeToCloseView(time: Long = 15000) {
        val slideUp = AnimationUtils.loadAnimation(context, AnimIds.fadein)
        // The fade-in runs as the view's animation; only GONE is switched to VISIBLE, so an
        // INVISIBLE banner stays hidden.
        animation = slideUp
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        }

        // A repeat call restarts the timer: with 5000 ms, called at 0 s and again at 2 s, the
        // banner closes at 7 s.
        if (::myRunnable.isInitialized) {
            handler.removeCallbacks(myRunnable)
        }
        myRunnable =
                Runnable {
                    // Skips the close if the banner was already hidden some other way.
                    if (visibility == View.VISIBLE) {
                        closeView()
                    }
                }
        handler.postDelayed(myRunnable, time)
    }
}
