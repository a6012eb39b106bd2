/*
 * Throttles clicks. The wrapped listener runs only when more than clickDelay milliseconds have
 * passed since the last accepted click, measured on the monotonic elapsed-realtime clock.
 */
package com.dranero.account.invoice.ui.components.custombutton

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton

class CustomButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatButton(context, attributeSet) {
    var clickDelay = 3000
    private var lastClickTime: Long = 0
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener { v: View ->
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Rejected clicks keep the old timestamp. With the default 3000 and a click accepted
            // at 1000, a click at 4000 is dropped and one at 4001 fires.
            lastClickTime = if (elapsedRealtime > lastClickTime + clickDelay) {
                l?.onClick(v)
                elapsedRealtime
            } else lastClickTime
        }
    }
}
