package com.dranero.android.crs.view.customview.stateview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dranero.android.crs.databinding.StateViewBinding

/**
 * Shows a screen's loading state: [setState] takes the visibility the loading state should have
 * (View.VISIBLE while loading, View.GONE when done).
 */
class StateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = StateViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setState(state: Int) {
        visibility = state
        binding.stateViewLoading.visibility = state
        binding.stateView.visibility = View.GONE
    }
}
