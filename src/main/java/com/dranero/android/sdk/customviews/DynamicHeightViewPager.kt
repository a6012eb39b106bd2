package com.dranero.android.sdk.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A view pager that is as high as its tallest page, measured at the page width that its padding
 * leaves, so every page shows whole and the pager keeps one height while it is swiped.
 */
class DynamicHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val pageWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val pageWidthSpec = MeasureSpec.makeMeasureSpec(pageWidth.coerceAtLeast(0), MeasureSpec.EXACTLY)
        var height = 0
        for (i in 0 until childCount) {
            val page = getChildAt(i)
            page.measure(pageWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, page.measuredHeight)
        }
        super.onMeasure(
            widthMeasureSpec,
            if (height == 0) heightMeasureSpec
            else MeasureSpec.makeMeasureSpec(height + paddingTop + paddingBottom, MeasureSpec.EXACTLY)
        )
    }
}
