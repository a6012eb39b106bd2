package com.dranero.android.sdk.customviews.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The SDK's loading indicator: an indeterminate progress wheel.
 */
class BeesLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}
