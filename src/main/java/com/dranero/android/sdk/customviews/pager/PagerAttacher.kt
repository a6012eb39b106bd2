package com.dranero.android.sdk.customviews.pager

import com.dranero.android.sdk.customviews.PagerIndicatorView

/**
 * Connects a [PagerIndicatorView] to a pager of type [T] and keeps the indicator in step with it.
 */
interface PagerAttacher<T> {
    fun attachToPager(indicatorView: PagerIndicatorView, pager: T)

    fun detachFromPager()
}
