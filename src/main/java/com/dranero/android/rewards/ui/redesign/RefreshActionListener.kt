/*
 * Adapts a plain lambda to SwipeRefreshLayout's refresh listener, invoking it on each refresh
 * callback.
 */
package com.dranero.android.rewards.ui.redesign

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshActionListener(private val refreshAction : () -> Unit): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        refreshAction.invoke()
    }
}
