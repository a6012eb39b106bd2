package com.dranero.android.sdk.commons.extensions

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

/** [dp] density-independent pixels in pixels, for this view's screen. */
fun View.dpToPx(dp: Int): Int = context.dp(dp)

/** A view of [layout], laid out for this group but not added to it. */
fun ViewGroup.inflate(@LayoutRes layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

/** Hides the soft keyboard and takes the focus from this view. */
fun View.closeKeyBoard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

@JvmName("closeKeyBoardOf")
fun closeKeyBoard(view: View) = view.closeKeyBoard()

fun TextView.applyTextAppearance(context: Context?, @StyleRes style: Int) {
    TextViewCompat.setTextAppearance(this, style)
}

fun applyTextStyle(textView: TextView, context: Context?, @StyleRes style: Int) =
    textView.applyTextAppearance(context, style)

/** Takes the text colour (and the rest of the appearance) from [style]. */
fun TextView.setTextColor(context: Context?, @StyleRes style: Int) = applyTextAppearance(context, style)

fun Drawable.setColorCompat(@ColorInt color: Int) {
    mutate().colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/** Runs [onBack] on the back button while [owner] is at least started, instead of going back. */
fun Fragment.addOnBackPressedCallback(owner: LifecycleOwner, onBack: () -> Unit): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBack()
    }
    requireActivity().onBackPressedDispatcher.addCallback(owner, callback)
    return callback
}
