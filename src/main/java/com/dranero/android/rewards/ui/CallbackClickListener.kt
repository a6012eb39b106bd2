/*
 * Adapts a Kotlin lambda to View.OnClickListener, handing every clicked view straight to it.
 */
package com.dranero.android.rewards.ui

import android.view.View

internal class CallbackClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        this.callback.invoke(v)
    }
}
