/*
 * Ignores any click that arrives less than debounceMillis after the last accepted click. Only
 * accepted clicks reset lastClickTime and reach onSafeClick.
 */
package com.dranero.android.crs.util

import android.os.SystemClock
import android.view.View

internal class SafeClickListener(
    private var debounceMillis: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        // too early click
        if ((SystemClock.elapsedRealtime() - lastClickTime) < debounceMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
