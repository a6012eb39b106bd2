/*
 * Shrinks a text view's measured width to fit its widest laid-out line plus padding, keeping the
 * height the parent measured.
 */
package com.dranero.android.tapwiser.views

import android.content.Context
import android.text.Layout
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class DynamicWidthTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    /**
     * Returns the largest line width in pixels; a layout with zero lines gives 0.
     */
    private fun getMaxLineWidth(layout: Layout): Float {
        var lineCount = layout.lineCount
        var textRealMaxWidth = 0f
        for (line in 0 until lineCount) {
            textRealMaxWidth = Math.max(layout.getLineWidth(line), textRealMaxWidth)
        }
        return textRealMaxWidth
    }

    // Narrows the measured width to the widest laid-out line plus padding and drawables
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must run first, since it builds the layout read below and sets measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Rounds up, so a widest line of 120.3 px counts as 121 px before padding is added.
        val actualWidth = Math.ceil(getMaxLineWidth(layout).toDouble()).toInt() +
            compoundPaddingLeft + compoundPaddingRight
        setMeasuredDimension(actualWidth, measuredHeight)
    }
}
