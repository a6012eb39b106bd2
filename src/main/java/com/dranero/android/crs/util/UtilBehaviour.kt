/*
 * Extension helpers for views. They cover hiding the keyboard, a 500-character counter label,
 * showing a TextView only when it has text, debounced clicks, highlight colouring, and touch
 * handling for a focused EditText inside a scrolling parent. adjustScrollToParent depends on
 * findNestedScrollView to locate the nearest scrolling ancestor and on isViewVisible to decide
 * whether that ancestor must scroll.
 */
package com.dranero.android.crs.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.dranero.android.crs.R
import com.dranero.android.crs.dynamic_forms.utils.Either

fun View.hideKeyboard() {
    val inputMethodManager =
        this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token with no flags.
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

@SuppressLint("SetTextI18n")
fun EditText.characterCounterUpdate(view: TextView) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isNotEmpty()) {
                view.text = "${s?.length}/500"
            } else view.text = 500.toString()
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * A null or empty string hides the view. The text is still assigned in every case.
 */
fun TextView.checkVisibilityStatus(s: String?) {
    if (s.isNullOrEmpty()) this.visibility = View.GONE
    else this.visibility = View.VISIBLE
    this.text = s
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Uses SafeClickListener's default debounce of 1000 ms.
    val safeOnClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeOnClickListener)
}

fun TextView.becomeHyperLinkText(ctx: Context) {
    val textUnderlined = SpannableStringBuilder()
    val colorSpanHyperLinkText =
        ForegroundColorSpan(ContextCompat.getColor(ctx, com.dranero.android.crs.R.color.highlightColor))
    // Only the text present at call time is coloured. SPAN_EXCLUSIVE_EXCLUSIVE leaves out any text
    // inserted later at either edge.
    textUnderlined.append(this.text)
    textUnderlined.setSpan(
        colorSpanHyperLinkText,
        0,
        textUnderlined.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.setText(textUnderlined, TextView.BufferType.SPANNABLE)
}

@SuppressLint("ClickableViewAccessibility")
fun EditText.scrollHandle() {
    // While focused, the EditText asks its ancestors not to intercept touches so it can scroll its
    // own content. Returning false lets the EditText handle the event as usual.
    this.setOnTouchListener { v, event ->
        if (this.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_SCROLL) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        false
    }
}

fun View.adjustScrollToParent() {
    val view = this
    // Throws ClassCastException if the parent is not a ViewGroup.
    val parentLayout = view.parent as ViewGroup
    // Both branches do the same thing: ScrollView and NestedScrollView each declare their own
    // smoothScrollBy, so each case is handled separately. After 500 ms, if the parent layout is
    // not fully visible, the container scrolls down by half the layout's height.
    parentLayout.findNestedScrollView()?.let { scrollView ->
        when (scrollView) {
            is Either.Left -> scrollView.value?.postDelayed({
                if (!scrollView.value.isViewVisible(parentLayout)) scrollView.value.smoothScrollBy(0, parentLayout.height / 2)
            }, 500)
            is Either.Right -> scrollView.value?.postDelayed({
                if (!scrollView.value.isViewVisible(parentLayout)) scrollView.value.smoothScrollBy(0, parentLayout.height / 2)
            }, 500)
        }
    }
}

/**
 * Walks up the parent chain and returns the nearest ScrollView (Left) or NestedScrollView (Right),
 * or null if neither appears.
 */
fun View.findNestedScrollView(): Either<ScrollView, NestedScrollView>? {
    var parent = this.parent
    while (parent != null) {
        when (parent) {
            is ScrollView -> return Either.Left(parent)
            is NestedScrollView -> return Either.Right(parent)
        }
        parent = parent.parent
    }
    return null
}

/**
 * Checks whether [view] lies vertically inside the visible area of this scroll container.
 */
fun FrameLayout.isViewVisible(view: View): Boolean {
    // getDrawingRect reflects the container's scroll offset. For example, scrollY 200 with height
    // 800 gives bounds 200 to 1000.
    val scrollBounds = Rect()
    this.getDrawingRect(scrollBounds)
    var top = 0F
    var parent = view
    // Sums each view's y up to the first scroll container, giving view's top in that container's
    // content coordinates. A top of 900 with height 150 ends at 1050, so the view does not count
    // as visible.
    while (!(parent is ScrollView
                || parent is NestedScrollView) && parent.parent != null
    ) {
        top += parent.y
        parent = parent.parent as View
    }
    val bottom = top + view.height
    return scrollBounds.top <= top && scrollBounds.bottom >= bottom
}
