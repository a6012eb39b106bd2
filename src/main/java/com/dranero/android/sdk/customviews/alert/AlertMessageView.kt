/*
 * Inflates an alert layout with a message text and two optional icons into this ConstraintLayout,
 * then reads styled attributes once at construction to set the text and its style, the background
 * and its tint, and the icons. Later changes go through the public properties and setters, which
 * forward to the child views found after inflation. showFor schedules a hide on a Timer thread and
 * posts it back through a Handler, and hide cancels that pending hide. While an alert click
 * listener is set, the view intercepts every touch, so the message and icon listeners stop
 * receiving them.
 */
package com.dranero.android.sdk.customviews.alert

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.dranero.android.sdk.commons.extensions.setColorCompat
import com.dranero.android.sdk.customviews.CustomViewAttributes
import com.dranero.android.sdk.customviews.CustomViewIds
import com.dranero.android.sdk.customviews.CustomViewLayouts
import com.dranero.android.sdk.customviews.CustomViewStyles
import com.fullstory.instrumentation.InstrumentInjector
import java.util.Timer
import java.util.TimerTask

class AlertMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Created with no arguments, so it is bound to the looper of the thread that builds the view;
     * showFor's timer callback uses it to change visibility back on that thread.
     */
    private val handler = Handler()
    /**
     * Looked up on first access, which the init block first makes after inflating the layout; an
     * access before inflation would cache null for the view's lifetime.
     */
    private val textMessageLazy = lazy<TextView?> { findViewById(CustomViewIds.message) }
    private val rootLazy = lazy<ConstraintLayout?> {
        findViewById(CustomViewIds.alertMessageRootView)
    }

    private val root get() = rootLazy.value
    private val textMessage by textMessageLazy
    private var timer: Timer? = null
    /**
     * Mirrors whether alertClickListener is non-null, and onInterceptTouchEvent reads it on every
     * touch.
     */
    private var alertClickEnabled = false

    var message: CharSequence = ""
        set(value) {
            field = value
            textMessage?.text = value
        }

    var alertClickListener: OnClickListener? = null
        set(value) {
            field = value
            alertClickEnabled = value != null
            setOnClickListener(value)
        }

    var messageClickListener: OnClickListener? = null
        set(value) {
            field = value
            textMessage?.setOnClickListener(value)
        }

    var iconLeftClickListener: OnClickListener? = null
        set(value) {
            field = value
            iconLeft?.setOnClickListener(value)
        }

    var iconRightClickListener: OnClickListener? = null
        set(value) {
            field = value
            iconRight?.setOnClickListener(value)
        }

    private var iconRight: ImageView? = null
    private var iconLeft: ImageView? = null

    init {
        LayoutInflater.from(context).inflate(
            CustomViewLayouts.alert_message_layout,
            this,
            true
        )

        iconRight = findViewById(CustomViewIds.iconRight)
        iconLeft = findViewById(CustomViewIds.iconLeft)

        // Attributes resolve from the layout, then the defStyle theme attribute, then
        // AlertMessageStyle. The array is recycled last, so every apply step must read from it
        // before that.
        context.obtainStyledAttributes(
            attrs,
            CustomViewAttributes.AlertMessageView,
            defStyle,
            CustomViewStyles.AlertMessageStyle
        ).run {
            applyMessageStyle(this)
            applyBackground(this)
            applyIconLeft(this)
            applyIconRight(this)
            recycle()
        }
    }

    private fun applyBackground(array: TypedArray) {
        // Zero means no tint, because tintBackground skips a zero color.
        val backColor = array.getColor(CustomViewAttributes.AlertMessageView_alertBackgroundTint, 0)
        // Takes the first background found: one already set on this view, the inflated root's own
        // background (mutated so tinting it leaves other drawables sharing its state alone), the
        // alertBackground attribute, or an empty ColorDrawable.
        background = background ?: root?.background?.mutate() ?: array.resolveDrawable(
            CustomViewAttributes.AlertMessageView_alertBackground
        ) ?: ColorDrawable()
        tintBackground(background, backColor)
    }

    private fun applyIconLeft(array: TypedArray) {
        setIconDrawable(
            iconLeft,
            array.resolveDrawable(CustomViewAttributes.AlertMessageView_iconLeftDrawable)
        )
        val color = array.getColor(CustomViewAttributes.AlertMessageView_iconLeftFillColor, 0)
        // A zero color leaves the icon's own colors untouched.
        if (color != 0) setIconLeftColor(color)
    }

    private fun applyIconRight(array: TypedArray) {
        setIconDrawable(
            iconRight,
            array.resolveDrawable(CustomViewAttributes.AlertMessageView_iconRightDrawable)
        )
        val color = array.getColor(CustomViewAttributes.AlertMessageView_iconRightFillColor, 0)
        if (color != 0) setIconRightColor(color)
    }

    private fun applyMessageStyle(array: TypedArray) {
        message = array.getString(CustomViewAttributes.AlertMessageView_messageText) ?: ""

        array.getResourceId(CustomViewAttributes.AlertMessageView_messageTextAppearance, -1).let { resourceId ->
            if (resourceId != -1) {
                // The text appearance comes before size and colors, so those attributes override
                // it when they are set.
                textMessage?.let {
                    TextViewCompat.setTextAppearance(it, resourceId)
                }
            }
        }

        array.getDimension(CustomViewAttributes.AlertMessageView_messageTextSize, 0f).let { textSize ->
            if (textSize > 0) {
                // getDimension already returns pixels (14sp at density 2 gives 28f), so the size
                // is set in px to avoid scaling it a second time.
                textMessage?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
        }

        array.getColor(CustomViewAttributes.AlertMessageView_messageTextColor, 0).let { textColor ->
            if (textColor != 0) {
                textMessage?.setTextColor(textColor)
            }
        }

        array.getColor(CustomViewAttributes.AlertMessageView_messageLinkTextColor, 0).let { textColor ->
            if (textColor != 0) {
                textMessage?.setLinkTextColor(textColor)
            }
        }

        // Makes links in the message clickable; the transparent highlight keeps a pressed link
        // from showing a selection color.
        textMessage?.movementMethod = LinkMovementMethod.getInstance()
        textMessage?.highlightColor = Color.TRANSPARENT
    }

    private fun tintBackground(drawable: Drawable?, color: Int) {
        // The drawable argument only decides, with a non-zero color, whether to tint; the tint
        // goes to the view's current background.
        if (drawable != null && color != 0) {
            val wrappedDrawable = DrawableCompat.wrap(background);

            DrawableCompat.setTintList(wrappedDrawable, null)
            // SRC_IN replaces the drawable's colors with the tint but keeps its alpha, so the
            // shape stays.
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
            DrawableCompat.setTint(wrappedDrawable, color)
        }
    }

    private fun setIconResource(view: ImageView?, @DrawableRes resId: Int) {
        view ?: return
        InstrumentInjector.Resources_setImageResource(view, resId)
        // Visibility follows the drawable the view actually ended up with, so a resource that
        // yields no drawable hides the icon.
        view.visibility = if (view.drawable != null) View.VISIBLE else View.GONE
    }

    private fun setIconDrawable(view: ImageView?, drawable: Drawable?) {
        view ?: return
        view.setImageDrawable(drawable)
        view.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }

    private fun TypedArray.resolveDrawable(id: Int): Drawable? {
        return getDrawable(id)
    }

    fun hide() {
        visibility = View.GONE
        timer?.cancel()
        timer?.purge()
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * duration is a delay in milliseconds, and a negative value makes Timer.schedule throw. Any
     * earlier timer is cancelled first, so only the latest call counts: showFor(3000) followed 500
     * ms later by showFor(1000) hides the view 1500 ms after the first call.
     */
    fun showFor(duration: Long) {
        visibility = View.VISIBLE
        timer?.cancel()
        timer?.purge()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // run executes on the Timer's thread, so the visibility change is posted to the
                // handler's thread.
                handler.post {
                    visibility = View.GONE
                }
            }
        }, duration)
    }

    // While an alert click listener is set, touches go to the whole view instead of its children.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return alertClickEnabled
    }

    fun setBackgroundDrawableColor(@ColorInt color: Int) {
        tintBackground(background, color)
    }

    fun setIconLeft(drawable: Drawable?) {
        setIconDrawable(iconLeft, drawable)
    }

    fun setIconLeft(@DrawableRes drawableRes: Int) {
        setIconResource(iconLeft, drawableRes)
    }

    fun setIconLeftColor(@ColorInt colorId: Int) {
        // Acts only on the drawable the icon holds now and does nothing when the icon view or its
        // drawable is null, so call it after setting the icon.
        iconLeft?.drawable?.setColorCompat(colorId)
    }

    fun setIconRight(drawable: Drawable?) {
        setIconDrawable(iconRight, drawable)
    }

    fun setIconRight(@DrawableRes drawableRes: Int) {
        setIconResource(iconRight, drawableRes)
    }

    fun setIconRightColor(@ColorInt colorId: Int) {
        iconRight?.drawable?.setColorCompat(colorId)
    }

    fun setTextSize(@DimenRes dimenRes: Int) {
        // Resolved to pixels and set in px, as with the attribute text size.
        val dimension = resources.getDimension(dimenRes)
        textMessage?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            dimension
        )
    }
}
