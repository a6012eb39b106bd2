/*
 * A ViewPager whose height follows one chosen view. setHeightSourceView stores that view and
 * requests a layout. onMeasure then measures the view with unbounded height and fixes the pager to
 * its measured height. Until a source view is set, the pager keeps the height of its last layout.
 */
package com.dranero.android.rewards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dranero.android.rewards.R.dimen as DimenIds

class DynamicHeightViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var heightSourceView: View? = null

    public fun setHeightSourceView(currentView: View) {
        heightSourceView = currentView
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val view = heightSourceView ?: run {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            return
        }

        view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val h = 0.coerceAtLeast(view.measuredHeight)
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(if (currentItem == 2) {
                h - resources.getDimensionPixelSize(DimenIds.rewards_redeem_padding)
            } else {
                h
            }, MeasureSpec.EXACTLY)
        )
    }
}
