/*
 * A banner view whose message, dismiss-button text and icon are set through properties that write
 * straight to the inflated child views. Tapping the banner or the dismiss button calls hide.
 * showFor shows it and schedules an automatic hide on a background Timer, posting the visibility
 * change back through uiHandler so the view is changed on the thread that created it. Only one
 * timer is kept, and both showFor and hide cancel the previous one.
 */
package com.dranero.android.tapwiser.invoice

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ids.ViewIds
import com.dranero.android.tapwiser.beesEcuador.R
import java.util.Timer
import java.util.TimerTask

class PinnedNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructed
     * the view.
     */
    val uiHandler: Handler = Handler()

    var message: String = ""
        set(value) {
            field = value
            findViewById<TextView>(ViewIds.pinnedNotificationMessage).text = field
        }

    /**
     * An empty string removes the listener and hides the button, leaving a tap on the banner or
     * the timer as the ways to dismiss it.
     */
    var dismissMessage: String = ""
        set(value) {
            field = value
            findViewById<Button>(ViewIds.pinnedNotificationButton).apply {
                text = field
                if (field.isNotEmpty()) {
                    setOnClickListener(clickListener)
                    visibility = View.VISIBLE
                } else {
                    setOnClickListener(null)
                    visibility = View.GONE
                }
            }
        }

    var timer: Timer? = null

    /**
     * The property initializer runs before the init block, so this listener already exists when
     * init attaches it to the whole banner.
     */
    var clickListener: OnClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            hide()
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pinned_notification, this, true)
        setOnClickListener(clickListener)
    }

    fun hide() {
        visibility = View.GONE
        timer?.cancel()
        timer?.purge()
    }

    /**
     * For example, showFor(3000) shows the banner now and hides it about three seconds later;
     * calling it again within that time restarts the countdown.
     */
    fun showFor(delay: Long) {
        visibility = View.VISIBLE
        timer?.cancel()
        timer?.purge()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                uiHandler.post(object : Runnable {
                    override fun run() {
                        visibility = View.GONE
                    }
                })
            }
        }, delay)
    }

    fun setIcon(@DrawableRes icon: Int?) {
        if (icon != null) {
            findViewById<ImageButton>(ViewIds.pinnedNotificationIcon).apply {
                setImageResource(icon)
                // This makes only the icon visible, not the whole notification.
                visibility = View.VISIBLE
            }
        } else {
            findViewById<ImageButton>(ViewIds.pinnedNotificationIcon).apply {
                setImageDrawable(null)
                visibility = View.GONE
            }
        }
    }

    /**
     * getDimension returns pixels, so the size is applied in px units to keep the density scaling
     * from the resource.
     */
    fun setTextSize(@DimenRes sizeResId: Int) {
        resources.getDimension(sizeResId)?.let {
            findViewById<TextView>(ViewIds.pinnedNotificationMessage).setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
    }
}
